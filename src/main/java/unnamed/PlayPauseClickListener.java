package unnamed;

import android.view.View;

import cn.zhui.client2749879.MediaPlayerActivity;

public final class PlayPauseClickListener implements View.OnClickListener{
	private	MediaPlayerActivity	activity;
	
	@Override
	public final void onClick(View view){
		if(MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837869);
			MediaPlayerActivity.getPlayer(this.activity).pause();
		}
		else{			
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837868);
			MediaPlayerActivity.getPlayer(this.activity).start();
		}
	}

	public PlayPauseClickListener(MediaPlayerActivity activity){
		super();
		this.activity=activity;
	}
}
