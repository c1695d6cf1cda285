/*
 * Builds the button in code: an empty image view, then a text view carrying the tag "mText" and
 * the pressed-aware colour, with the touch and focus listeners attached to the whole layout.
 */
package cn.zhui.client2749879.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.R;
import unnamed.ButtonFocusListener;
import unnamed.ButtonTouchListener;

/** A button of an image and a text; the text (tagged "mText") takes the pressed colour on touch or focus. */
public class ImgTxtButton extends LinearLayout {

    public ImgTxtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ImageView(context));
        TextView text = new TextView(context);
        text.setTag("mText");
        text.setTextColor(getResources().getColor(R.color.imgtxt_text));
        addView(text);
        // Without being focusable the layout would never get focus changes, so ButtonFocusListener
        // would not fire during key navigation.
        setFocusable(true);
        setOnTouchListener(new ButtonTouchListener(this));
        setOnFocusChangeListener(new ButtonFocusListener(this));
    }
}
