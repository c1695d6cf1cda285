/*
 * Inflates the album layout into itself and stores the picture list, gallery, index label and
 * adapter on the activity through AlbumActivity's static setters. It then clears the header title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.AlbumActivity;
import cn.zhui.client2749879.R;


/**
 * 相册的容器
 */
public final class AlbumView extends RelativeLayout {
	final AlbumActivity activity;

	public AlbumView(AlbumActivity activity, Context context) {
		super(context);

		this.activity = activity;
		
		LayoutInflater.from(context).inflate(R.layout.album_activity, this);

		// The "piclist" array is stored first because the label and the adapter below both read
		// it.
		AlbumActivity.setPicList(activity, activity.getIntent().getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(activity, this.findViewById(R.id.Gallery01));
		AlbumActivity.setIndexView(activity, this.findViewById(R.id.TextView01));
		// The label starts at "1/N" before any selection callback has arrived.
		AlbumActivity.getIndexView(activity).setText("1" + "/" + AlbumActivity.getPicList(activity).length);		
		AlbumActivity.setAlbumAdapter(activity, new AlbumAdapter(activity, activity, AlbumActivity.getPicList(activity)));
		// Spacing of -1 makes neighbouring images overlap by one pixel.
		AlbumActivity.getGallery(activity).setSpacing(-1); // 设置间距
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAlbumAdapter(activity)); // 设置适配器
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumItemSelectedListener(this, activity));
		
		activity.setHeaderTitle(null, null);
	}
}
