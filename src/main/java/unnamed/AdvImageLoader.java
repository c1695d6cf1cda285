/*
 * Loads the advert image off the UI thread, from a private cache file when one exists or else by
 * download, then shows it in the advert ImageView. On success it marks the advert shown and, for
 * formType 0, makes the image clickable through AdvClickListener; on failure it hides the advert
 * layout. Either way it counts down the image latch that AdvPopupTask waits on before deciding
 * what to do next.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import cn.zhui.client2749879.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdvImageLoader extends AsyncTask<String, String, Bitmap> 
{
	final PhoneGap phoneGap;
	private Context context;
	private ImageView imageView;
	
	ArrayList<ActionItem> items;
	
	public	AdvImageLoader(PhoneGap phoneGap, Context context, ImageView imageView, ArrayList<ActionItem> items)
	{
		this.phoneGap = phoneGap;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	@Override
	protected final Bitmap doInBackground(String... urls) 
	{
		return loadBitmap(urls);
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) 
	{
		if (bitmap != null)
		{
			this.imageView.setImageBitmap(bitmap);
			
			if (this.phoneGap.advConfig.formType == 0)
			{
				this.imageView.setOnClickListener(new AdvClickListener(this));				
			}
			
			PhoneGap.setAdvShown(this.phoneGap, true);
		}
		else
			PhoneGap.getAdvLayout(this.phoneGap).setVisibility(View.GONE);
				
		// This runs on both the success and failure paths, so the AdvPopupTask thread waiting on
		// the image latch is released even when no image appears.
		PhoneGap.getImageLatch().countDown();
	}
	
	private Bitmap loadBitmap(String... urls)
	{
		Bitmap bitmap = null;
		
		try
		{
    		String url = urls[0];		    	
    		// The cache name is built from the URL, so each distinct URL gets its own file and a
    		// repeat load skips the network.
    		String filename = "ZHUI_ICONCACHE_" + DisplayUtil.toCacheKey(url) + ".png";
    		
	    	if (this.phoneGap.getFileStreamPath(filename).exists())
	    	{
	        	bitmap = BitmapFactory.decodeFile(this.phoneGap.getFileStreamPath(filename).getAbsolutePath());
	    	}
	    	else
	    	{	
	    		Bitmap downloadBitmap = HttpHelper.downloadBitmap(context, url);
	    		int serverHeight = downloadBitmap.getHeight();
	    		int serverWidth = downloadBitmap.getWidth();
	    		int screenWidth = this.phoneGap.getWindowManager().getDefaultDisplay().getWidth();
		    	// Scales to 60% of screen width and keeps the aspect ratio: on a 1080-pixel-wide
		    	// screen a 500x250 download becomes 648 wide and 648*250/500 = 324 high.
		    	int scaledWidth = (screenWidth * 60) / 100;
		    	int scaledHeight = (scaledWidth * serverHeight) / serverWidth;
	
		    	bitmap = Bitmap.createScaledBitmap(downloadBitmap, scaledWidth, scaledHeight, true);
	        	downloadBitmap.recycle();
	        		        	
	        	FileOutputStream fos = this.phoneGap.openFileOutput(filename, Context.MODE_PRIVATE);
	        	try {
	        		bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
	        	} finally {
	        		fos.close();
	        	}
	    	}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		// Any exception, including a null download failing at getHeight, leaves null here; if only
		// the cache write fails, the scaled bitmap is still returned and shown.
		return bitmap;
	}
}
