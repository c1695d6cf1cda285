/*
 * Toggles playback on each tap. If the player is playing, it shows the play icon and pauses;
 * otherwise it shows the pause icon and starts. The icon thus always shows the action the next tap
 * will take.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.MediaPlayerActivity;
import cn.zhui.client2749879.R;

public final class PlayPauseClickListener implements View.OnClickListener{
	private	MediaPlayerActivity	activity;
	
	@Override
	public final void onClick(View view){
		if(MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_play);
			MediaPlayerActivity.getPlayer(this.activity).pause();
		}
		else{			
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_pause);
			MediaPlayerActivity.getPlayer(this.activity).start();
		}
	}

	public PlayPauseClickListener(MediaPlayerActivity activity){
		super();
		this.activity=activity;
	}
}
