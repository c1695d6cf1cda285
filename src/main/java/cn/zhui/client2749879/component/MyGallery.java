/*
 * Moves a Gallery one item left or right by feeding it a synthetic D-pad key-down, so each step
 * goes through the gallery's own key handling.
 */
package cn.zhui.client2749879.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/** A gallery that can be stepped one item either way, as a key press would. */
public class MyGallery extends Gallery {

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToPrevious() {
        // Left is the previous item; a fresh key event is built on each call.
        onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
    }

    public void scrollToNext() {
        onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }
}
