/*
 * Holds the state a ScrollHandler works from: the offset still to cover, the step size and whether
 * a scroll is running. The handler is created with the view, and the two share this state through
 * the static accessors.
 */
package cn.zhui.client2749879.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/** A scroll view that ScrollHandler brings back to its top, a step every 5 ms. */
public class MyScrollViewTo extends ScrollView {
    private final ScrollHandler handler = new ScrollHandler(this);
    private int offset;
    private int step;
    private boolean scrolling;

    public MyScrollViewTo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int getOffset(MyScrollViewTo view) {
        return view.offset;
    }

    public static void setOffset(MyScrollViewTo view, int offset) {
        view.offset = offset;
    }

    public static int getStep(MyScrollViewTo view) {
        return view.step;
    }

    public static boolean isScrolling(MyScrollViewTo view) {
        return view.scrolling;
    }

    /** The offset goes a step towards zero. */
    public static void moveBy(MyScrollViewTo view, int step) {
        // The step is subtracted as given: an offset of 100 with a step of 20 becomes 80, and a
        // step larger than the offset leaves it negative.
        view.offset -= step;
    }

    public static ScrollView getScrollView(MyScrollViewTo view) {
        return view;
    }
}
