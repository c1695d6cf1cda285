/*
 * Gives touch feedback by coloring the "mText" child with the pressed color on ACTION_DOWN and the
 * normal color on ACTION_UP. Other actions, such as moves, leave the color as it is.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2749879.component.ImgTxtButton;
import cn.zhui.client2749879.R;

public final class ButtonTouchColorListener implements View.OnTouchListener {
	public ButtonTouchColorListener(ImgTxtButton button) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources()
					.getColor(R.color.imgtxt_text_pressed));
		else if (event.getAction() == MotionEvent.ACTION_UP)
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_text));
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
