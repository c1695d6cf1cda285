/*
 * Runs when the MediaPlayer is prepared. It hides the loading view, shows the time view, sets the
 * title text and starts playback. It then schedules a ProgressTimerTask on the activity's
 * scheduler to run every second, starting one second later.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2749879.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPrepareListener implements MediaPlayer.OnPreparedListener{
	final MediaPlayerActivity activity;
	
	@Override
	public final void onPrepared(MediaPlayer player) {
    	MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
    	MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(this.activity).setText("film");
		player.start();
		// Scheduled after player.start(), so the first progress tick already finds the player
		// playing.
		MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
	}

	public MediaPrepareListener(MediaPlayerActivity activity){
		super();
		this.activity=activity;
	}
}
