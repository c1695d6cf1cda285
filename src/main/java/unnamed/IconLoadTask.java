/*
 * Background task that loads one icon bitmap for HTML mode. It reads a cached PNG from app-private
 * storage when present; otherwise it downloads, scales and caches the image. On success it shows
 * the bitmap, records the icon as loaded and, when the page's iconMode is 0, makes it clickable.
 * In every outcome onPostExecute counts down the activity's shared load latch, including when
 * loading failed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2749879.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {

	private Context context;
	private ImageView iconView;

	/**
	 * Action items; IconClickListener runs only the first.
	 */
	ArrayList<ActionItem> items;

	final HtmlModeActivity activity;

	public IconLoadTask(HtmlModeActivity activity, Context context,
			ImageView iconView, ArrayList<ActionItem> items) {
		this.activity = activity;
		this.context = context;
		this.iconView = iconView;
		this.items = items;
	}

	private Bitmap loadBitmap(String... urls) {
		Bitmap bitmap = null;
		try {
			// Only the first URL passed to execute is used.
			String url = urls[0];
			// 使用固定的缓存名称
			String fileName = "ZHUI_ICONCACHE_"
					+ DisplayUtil.toCacheKey(url) + ".png";
			// 默认从缓存中先读取
			if (activity.getFileStreamPath(fileName).exists()) {
				bitmap = BitmapFactory.decodeFile(activity
						.getFileStreamPath(fileName).getAbsolutePath());
			} else {
				Bitmap downloaded = HttpHelper.downloadBitmap(context, url);

				int height = downloaded.getHeight();
				int width = downloaded.getWidth();
				// 缩放到屏幕宽度的60%
				int scaledWidth = activity.getWindowManager().getDefaultDisplay()
						.getWidth() * 60 / 100;

				// Scales to 60% of display width, keeping aspect: a 200x100 image on a
				// 720-pixel-wide display gives 432 wide and 100*432/200 = 216 high.
				bitmap = Bitmap.createScaledBitmap(downloaded, scaledWidth,
						height * scaledWidth / width, true);
				// createScaledBitmap may return the source itself when the size is unchanged, so
				// the source is recycled only when a new bitmap was made.
				if (bitmap != downloaded) {
					downloaded.recycle();
				}

				// save to cache
				FileOutputStream out = activity.openFileOutput(
						fileName, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
		} catch (Exception e) {
			// The failure is logged and the method returns whatever was set: null, or the scaled
			// bitmap when only the cache write failed.
			e.printStackTrace();
		}
		return bitmap;
	}

	protected final Object doInBackground(Object[] params) {
		return loadBitmap((String[]) params);
	}

	// 设置图像并记录下载状态
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			iconView.setImageBitmap(bitmap);
			if (activity.pageInfo.iconMode == 0) {
				iconView.setOnClickListener(new IconClickListener(this));
			}
			HtmlModeActivity.setIconLoaded(activity, true);
		}
		HtmlModeActivity.getLoadLatch().countDown();
	}
}
