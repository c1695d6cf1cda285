/*
 * Gives a text view a rounded outline as its background, coloured by the given style and state.
 */
package cn.zhui.client2749879.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ItemStyle;

/** A text cell drawn in a rounded frame. */
public class FrameTextView extends TextView {

    public FrameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** state 1: selected, 2: normal; the frame takes the matching text colour. */
    public void applyStyle(ItemStyle style, int state, int frameWidth) {
        GradientDrawable frame = new GradientDrawable();
        // The corner radius grows with the stroke: a 3 px frame gets 18 px corners.
        frame.setCornerRadius(frameWidth * 6);
        // Any state other than 1 takes the normal text colour, not only 2.
        frame.setStroke(frameWidth, state == 1 ? style.selectedTextColor : style.textColor);
        setBackground(frame);
    }
}
