/*
 * Keeps the compose counter in step with the input. After each change it shows the current length
 * plus a suffix and holds the text to at most 140 characters.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2749879.view.ActionView;
import cn.zhui.client2749879.R;

public final class CharCountTextWatcher implements TextWatcher {

    private ActionView actionView;
    private ComposeLayout composeLayout;

    public CharCountTextWatcher(ActionView actionView, ComposeLayout composeLayout) {
        this.actionView = actionView;
        this.composeLayout = composeLayout;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // Example: 12 characters show as 12 followed by the CounterSuffix string.
        composeLayout.counter.setText(composeLayout.input.getText().length()
            + this.actionView.getResources().getString(R.string.CounterSuffix));
        // Above 140 the text is cut to its first 140 characters, the cursor goes to its end and the
        // counter turns red; setText fires this watcher again.
        if (composeLayout.input.getText().length() > 140) {
            // Example: pasting up to 141 characters. The nested call from setText shows 140 in the
            // normal color, then this call sets red last, so the counter ends as 140 in red.
            composeLayout.input.setText(composeLayout.input.getText().subSequence(
                0, 140));
            // setText moves the cursor back to the start, so it is put at the end of the cut text.
            composeLayout.input.setSelection(composeLayout.input.getText().length());
            composeLayout.counter.setTextColor(Color.RED);
        } else {
            // At or under the limit, the normal color replaces red left over from an earlier
            // overflow.
            composeLayout.counter.setTextColor(this.actionView.getResources().getColor(R.color.counter_text));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start,
            int count, int after) {}

    @Override
    public final void afterTextChanged(Editable s) {
        if (composeLayout.input.getText().length() > 140) {
            composeLayout.input.getText().subSequence(0, 140);
        }
    }
}
