/*
 * Runs on the scheduler's thread each second and only posts a ProgressUpdater to the activity's
 * Handler, so the view changes happen on that Handler's thread.
 */
package unnamed;

import cn.zhui.client2749879.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable{
	final MediaPrepareListener listener;
	
	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(this.listener.activity).post(new ProgressUpdater(this));
	}

	ProgressTimerTask(MediaPrepareListener listener){
		super();
		this.listener=listener;
	}
}
