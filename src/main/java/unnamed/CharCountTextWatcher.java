package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2749879.view.ActionView;
import cn.zhui.client2749879.R;

/**
 * Shows the input's length in the counter and holds the compose input to at most 140 characters.
 */
public final class CharCountTextWatcher implements TextWatcher {

    private ActionView actionView;
    private ComposeLayout viewHolder;

    public CharCountTextWatcher(ActionView actionView, ComposeLayout viewHolder) {
        this.actionView = actionView;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // The counter shows the length before any cut, followed by a string resource.
        viewHolder.counter.setText(viewHolder.input.getText().length()
            + this.actionView.getResources().getString(R.string.CounterSuffix));
        // Above 140 the text is cut to its first 140 characters, the cursor goes to its end and the
        // counter turns opaque red (0xffff0000); setText fires this watcher again.
        if (viewHolder.input.getText().length() > 140) {
            viewHolder.input.setText(viewHolder.input.getText().subSequence(
                0, 140));
            viewHolder.input.setSelection(viewHolder.input.getText().length());
            viewHolder.counter.setTextColor(0xffff0000);
        } else {
            viewHolder.counter.setTextColor(this.actionView.getResources().getColor(R.color.counter_text));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start,
            int count, int after) {}

    @Override
    public final void afterTextChanged(Editable s) {
        if (viewHolder.input.getText().length() > 140) {
            viewHolder.input.getText().subSequence(0, 140);
        }
    }
}
