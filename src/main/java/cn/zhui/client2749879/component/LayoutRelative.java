/*
 * Feeds touches passing through the layout to a GestureDetector backed by RelativeGestureListener.
 * Once the detector reports a gesture, the layout takes the touch from its children, and when the
 * finger is lifted far enough to the right of where it went down, it runs scrollListener.
 * touchDown, set from outside through setTouchDown, keeps the layout receiving the touch stream
 * even before a swipe begins.
 */
package cn.zhui.client2749879.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.RelativeGestureListener;
import unnamed.TouchCallback;

/**
 * The layout that holds a screen's content (and into which a loader task embeds a view, launch
 * mode below 0). A swipe to the right over it takes the screen back, unless a view that needs
 * horizontal swipes turned that off (setTouchable).
 */
public class LayoutRelative extends RelativeLayout {
    public boolean enabled = true;
    public boolean scrollable = true;
    /** Told of each touch before the children handle it. */
    public TouchCallback touchCallback;
    /** Run when a swipe to the right ends: the screen goes back. */
    public Runnable scrollListener;
    private final GestureDetector detector;
    private boolean touchDown;
    private boolean swiping;
    private float downX;

    public LayoutRelative(Context context) {
        this(context, null);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new RelativeGestureListener(this));
    }

    public void setTouchable(boolean touchable) {
        enabled = touchable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Sees every event, including ones that are later intercepted or consumed by children.
        if (touchCallback != null)
            touchCallback.onTouched(event);
        return super.dispatchTouchEvent(event);
    }

    /** Takes the touch from the children once it turns into a swipe to the right. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Each new touch resets the swipe flag and records where it began, which onTouchEvent
        // measures against.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            swiping = false;
            downX = event.getX();
        }
        if (detector.onTouchEvent(event))
            swiping = true;
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (detector.onTouchEvent(event))
            swiping = true;
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The finger must end more than a quarter of the width to the right: on a 1080 px
            // layout, over 270 px. A cancel clears the state without going back.
            if (swiping && event.getAction() == MotionEvent.ACTION_UP && event.getX() - downX > getWidth() / 4 && scrollListener != null)
                scrollListener.run();
            swiping = false;
            touchDown = false;
        }
        // Returning true keeps the rest of the touch coming here.
        return swiping || touchDown;
    }

    public static void setTouchDown(LayoutRelative layout, boolean down) {
        layout.touchDown = down;
    }

    public static boolean isTouchDown(LayoutRelative layout) {
        return layout.touchDown;
    }

    public static Runnable getScrollListener(LayoutRelative layout) {
        return layout.scrollListener;
    }
}
