package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2749879.MediaPlayerActivity;

/**
 * Seeks the player when the user drags the seek bar; start and stop of tracking need no action.
 */
public final class SeekChangeListener implements SeekBar.OnSeekBarChangeListener{
	private	MediaPlayerActivity	activity;
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar){
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar){
	}

	@Override
	public final void onProgressChanged(SeekBar seek, int progress, boolean fromTouch){
		if (fromTouch) {
			// Maps bar progress to a time: progress 50 of max 100 on a 200000 ms track seeks to
			// 100000 ms. The 1.0 factor avoids integer division. Only user changes seek, so
			// setProgress calls from ProgressUpdater do not trigger a seek.
			MediaPlayerActivity.getPlayer(this.activity).seekTo((int) ((progress * 1.0) / seek.getMax() * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
			seek.setProgress(progress);			
		}
	}

	public SeekChangeListener(MediaPlayerActivity activity){
		super();
		this.activity=activity;
	}
}
