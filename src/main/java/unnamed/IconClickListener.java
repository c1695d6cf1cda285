package unnamed;

import android.view.View;

import cn.zhui.client2749879.HtmlModeActivity;

/**
 * Click handler for a loaded icon. It dispatches the IconLoadTask's first action item, cancels the
 * pending hide-tip callback and hides the tip at once. With no items it does nothing.
 */
final class IconClickListener implements View.OnClickListener {

	private IconLoadTask task;

	IconClickListener(IconLoadTask task) {
		this.task = task;
	}

	public final void onClick(View view) {
		if (task.items.size() > 0) {
			ActionDispatcher.dispatch(task.activity,
					task.items.get(0), null);
			task.activity.handler.removeCallbacks(HtmlModeActivity
			        .getHideTipRunnable(task.activity));
			HtmlModeActivity.getTipView(task.activity).setVisibility(
					View.GONE);
		}
	}
}
