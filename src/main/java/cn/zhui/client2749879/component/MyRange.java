/*
 * Wraps a number-only EditText. RangeTextWatcher reacts to each edit and reaches the maximum, the
 * input and the value listener through the static accessors. Both bounds are 0 until set.
 */
package cn.zhui.client2749879.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeValueListener;
import unnamed.RangeTextWatcher;

/** A count typed in, from minValue up to maxValue. */
public class MyRange extends LinearLayout {
    private final EditText input;
    private int minValue;
    private int maxValue;
    private RangeValueListener valueListener;

    public MyRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.addTextChangedListener(new RangeTextWatcher(this));
        addView(input, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMinValue(int value) {
        minValue = value;
    }

    public void setMaxValue(int value) {
        maxValue = value;
    }

    public void setValue(int value) {
        // Written as text, so the text watcher sees this change as it would a typed one.
        input.setText("" + value);
    }

    /** The count typed, minValue while none is. */
    public int getValue() {
        try {
            // Values below the minimum come back as the minimum: with minValue 1, a typed 0
            // returns 1.
            return Math.max(minValue, Integer.parseInt(input.getText().toString()));
        } catch (NumberFormatException e) {
            // Empty text and a number too large for an int both fail to parse and give minValue.
            return minValue;
        }
    }

    public void setValueListener(RangeValueListener listener) {
        valueListener = listener;
    }

    public static EditText getInput(MyRange range) {
        return range.input;
    }

    public static int getMaxValue(MyRange range) {
        return range.maxValue;
    }

    public static RangeValueListener getValueListener(MyRange range) {
        return range.valueListener;
    }
}
