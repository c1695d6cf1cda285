/*
 * Closes the media player screen by finishing its activity when the view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.MediaPlayerActivity;

public final class ClosePlayerListener implements View.OnClickListener{
	private	MediaPlayerActivity	activity;
	
	public	ClosePlayerListener(MediaPlayerActivity activity){
		super();
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View view) {
    	this.activity.finish();
	}

}
