/*
 * Fades the HTML-mode tip view from opaque to transparent over 1000 ms and marks it GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2749879.HtmlModeActivity;

public final class HideTipRunnable implements Runnable {

	private HtmlModeActivity activity;

	public HideTipRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(1000L);
		HtmlModeActivity.getTipView(activity).startAnimation(animation);
		// Visibility is set right after the animation starts, not from an animation-end callback.
		HtmlModeActivity.getTipView(activity).setVisibility(View.GONE);
	}
}
