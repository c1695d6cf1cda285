package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client2749879.HtmlModeActivity;

public final class HideTipRunnable implements Runnable {

	private HtmlModeActivity activity;

	public HideTipRunnable(HtmlModeActivity a) {
		activity = a;
	}

	/**
	 * Fades the tip view from fully opaque to transparent over 1000 ms and sets it GONE.
	 */
	public final void run() {
		AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
		alphaanimation.setDuration(1000L);
		HtmlModeActivity.getTipView(activity).startAnimation(alphaanimation);
		HtmlModeActivity.getTipView(activity).setVisibility(8);
	}
}
