/*
 * Responds to a shake of a CShakeView when it is not busy. With no result showing, it starts a new
 * shake; otherwise it plays the shake animation on the result view for the current result type and
 * restarts. In both cases it hides the hint and plays sound entry 1.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client2749879.view.CShakeView;

public class ShakeTask {

	public final CShakeView view;
	public ShakeTask(CShakeView view){
		this.view = view;
	}

	public void shake() {
		if (!CShakeView.isBusy(this.view)) {
			if (CShakeView.getResultLayout(this.view).getVisibility() == View.GONE) {
				this.view.startShake();
			}else {
				// Only result types 11, 12, 18 and 19 animate; any other type restarts without an
				// animation.
				switch (CShakeView.getResultType(this.view)) {
				case 11:
					CShakeView.getResultView11(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
					break;
				case 12:
					CShakeView.getResultView12(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
					break;
				case 18:
					CShakeView.getResultView18(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
					break;
				case 19:
					CShakeView.getResultView19(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
					break;
				}
				this.view.restartShake();
			}
			CShakeView.getHintView(this.view).setVisibility(View.INVISIBLE);
			// 播放提示音
            SoundPlayer player = CShakeView.getSoundPlayer(this.view);
            // Volume is the current music volume divided by the maximum, so 6 of 15 gives 0.4 for
            // both channels.
            float volume = (float) player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            player.soundPool.play(player.soundIds.get(1), volume, volume, 1, 0, 1f);
		}	
	}
}
