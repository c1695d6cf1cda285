/*
 * Keeps the album's touchable state and its "n/total" label in step with the Gallery selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2749879.AlbumActivity;

final class AlbumItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private AlbumView	albumView;

	/**
	 * The activity argument is not stored. The activity is reached through albumView.
	 */
	AlbumItemSelectedListener(AlbumView albumView, AlbumActivity activity) {
		this.albumView = albumView;
	}

	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// 只有第一张可触摸
		if (position == 0) {
			albumView.activity.touchLayout.setTouchable(true);
		} else {
			albumView.activity.touchLayout.setTouchable(false);
		}

		// Positions are zero-based, so selecting position 2 of 5 pictures shows "3/5".
		AlbumActivity.getIndexView(albumView.activity).setText((position + 1) + "/" + AlbumActivity.getPicList(albumView.activity).length);
	}

	public void onNothingSelected(AdapterView parent) {}
}
