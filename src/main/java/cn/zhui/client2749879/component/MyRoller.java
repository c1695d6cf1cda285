/*
 * Stacks two panels in one frame: the back panel, added first and hidden, lies under the front
 * panel, which is drawn on top.
 */
package cn.zhui.client2749879.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/** Shows one page at a time: the front panel; the back panel holds the next page. */
public class MyRoller extends FrameLayout {
    public FrameLayout frontPanel;
    public FrameLayout backPanel;

    public MyRoller(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPanel = new FrameLayout(context);
        backPanel.setVisibility(GONE);
        frontPanel = new FrameLayout(context);
        addView(backPanel);
        addView(frontPanel);
    }

    /** Brings the front panel in: 1 fades, anything else slides. */
    public void setAnimation(int displayMode) {
        // Uses the platform's built-in fade-in and slide-in-from-left animations, loaded on each
        // call.
        frontPanel.startAnimation(AnimationUtils.loadAnimation(getContext(), displayMode == 1 ? android.R.anim.fade_in : android.R.anim.slide_in_left));
    }
}
