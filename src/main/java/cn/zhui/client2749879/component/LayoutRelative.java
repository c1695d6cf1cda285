package cn.zhui.client2749879.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.TouchCallback;

/** The container into which a loader task embeds a screen's view (launch mode below 0). */
public class LayoutRelative extends RelativeLayout {

    public LayoutRelative(Context context) {
        super(context);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean enabled = true;

    public void setTouchable(boolean touchable) {
        enabled = touchable;
    }

    /** Told of each touch before the children handle it. */
    public TouchCallback touchCallback;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchCallback != null)
            touchCallback.onTouched(event);
        return super.dispatchTouchEvent(event);
    }
}
