/*
 * Gallery adapter that turns each image path into an ImageView. The view is sized from the owning
 * AlbumActivity and filled by that activity's imageLoader. Each inflated row keeps its ImageView
 * in its tag, so a recycled row skips the findViewById lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2749879.AlbumActivity;
import cn.zhui.client2749879.R;

/**
 * 相册图片Adapter
 */
public final class AlbumAdapter extends BaseAdapter {
	private Context	context;
	private AlbumActivity	activity;
	private String[] paths; // 图片地址
	/**
	 * Reassigned on every getView call; it holds only the ImageView of the row being bound at that
	 * moment.
	 */
	private ImageView imageView;
	private LayoutInflater inflater; // View转换器

	
	public AlbumAdapter(AlbumActivity activity, Context context, String[] paths){
		this.activity = activity;
		this.context = context;
		this.paths = paths;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
	}

	@Override
	public int getCount() {
		return this.paths.length;
	}

	@Override
	public Object getItem(int position) {
		// 返回整个图片地址数组
		return this.paths;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		String filePath = this.paths[position];
		// For an empty path nothing is loaded; a fresh view is inflated when none was passed in.
		if (!filePath.equals("")) { 		 			
			// A recycled view with no tag is treated like a missing one and replaced by a fresh
			// inflate.
			if (view == null || view.getTag() == null) {
				// 根据布局文件获取一块内容区
				view = inflater.inflate(R.layout.album_adapter, null);
				this.imageView = view.findViewById(R.id.ImageView01);
				view.setTag(imageView);
			} else{
				this.imageView = (ImageView) view.getTag();
			}
			
			// The activity's width and height are set on the layout params and also passed to
			// buildImageUrl and loadImage, so the same pair sizes the view, the URL and the load.
			imageView.getLayoutParams().width = this.activity.imageWidth;
			imageView.getLayoutParams().height = this.activity.imageHeight;
			this.activity.imageLoader.loadImage(this.context, ApiClient.buildImageUrl(this.context, filePath, 
					this.activity.imageWidth, this.activity.imageHeight), this.imageView, this.activity.placeholder, this.activity.imageWidth,
					this.activity.imageHeight, null, 0);
		}

		// For an empty path with no recycled view, a bare inflated layout is returned, so the
		// Gallery always gets a view back.
		return view != null ? view : inflater.inflate(R.layout.album_adapter, null); // 返回View内容区给Gallery显示
	}
}
