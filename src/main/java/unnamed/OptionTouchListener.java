/*
 * Swaps the row's background between two colour resources as a touch starts and ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.R;

/** Highlights an option row while it is pressed; the click still goes to the row. */
final class OptionTouchListener implements View.OnTouchListener {
    private OptionListAdapter adapter;
    private int position;

    OptionTouchListener(OptionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // DOWN sets the pressed colour; UP or CANCEL restores the normal one. MOVE events leave
        // the colour as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundResource(R.color.menu_item_pressed);
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            view.setBackgroundResource(R.color.menu_item_normal);
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // and can produce the click.
        return false;
    }
}
