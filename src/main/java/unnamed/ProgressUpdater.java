package unnamed;

import cn.zhui.client2749879.MediaPlayerActivity;

/**
 * Refreshes the time text as "position / duration" and moves the seek bar while the player is
 * playing; when paused, it leaves both as they are.
 */
final class ProgressUpdater implements Runnable{
	private	ProgressTimerTask task;
	
	ProgressUpdater(ProgressTimerTask	task){
		super();
		this.task=task;
	}
	
	@Override
	public final void run() {
		if (MediaPlayerActivity.getPlayer(task.listener.activity).isPlaying()) {
			float current = MediaPlayerActivity.getPlayer(task.listener.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(task.listener.activity).getDuration();
			MediaPlayerActivity.getTimeView(task.listener.activity).setText(MediaPlayerActivity.formatTime((int) current) + " / " + MediaPlayerActivity.formatTime(duration));
			// The position over the duration is scaled to the bar's max; for example, 30000 ms of
			// 120000 ms with max 100 gives 25. Because current is a float, the division keeps its
			// fraction instead of truncating to 0.
			MediaPlayerActivity.getSeekBar(task.listener.activity).setProgress((int) ((current / duration)  * MediaPlayerActivity.getSeekBar(task.listener.activity).getMax()));
		}
	}
}
