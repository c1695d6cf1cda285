/*
 * A handler that animates a scroll view back toward offset 0. Each message moves the offset by the
 * step, scrolls to the new offset and schedules the next message 5 ms later. The loop stops once
 * the offset is 0 or scrolling is switched off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2749879.component.MyScrollViewTo;

public final class ScrollHandler extends Handler {
	private MyScrollViewTo view;

	public ScrollHandler(MyScrollViewTo view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message message) {
		if ((MyScrollViewTo.getOffset(this.view) == 0) || (!MyScrollViewTo.isScrolling(this.view)))
			return;
		MyScrollViewTo.moveBy(
				this.view,
				MyScrollViewTo.getStep(this.view));
		// stop once the offset has passed zero
		if (((MyScrollViewTo.getStep(this.view) < 0) && (MyScrollViewTo.getOffset(this.view) > 0))
				|| ((MyScrollViewTo.getStep(this.view) > 0) && (MyScrollViewTo.getOffset(this.view) < 0))) {
			// When the step and offset have opposite signs, the offset becomes 0, which ends the
			// loop on the next message.
			MyScrollViewTo.setOffset(this.view, 0);
		}
		MyScrollViewTo.getScrollView(this.view).scrollTo(0, MyScrollViewTo.getOffset(this.view));
		sendEmptyMessageDelayed(0, 5L);
	}
}
