/*
 * Inflates the compose layout and exposes its icon, button, input and counter.
 * CharCountTextWatcher reads input and writes counter through these fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.ActionView;

public final class ComposeLayout extends LinearLayout {

    public ImageView icon;
    public Button button;
    public EditText input;
    public TextView counter;

    public ComposeLayout(ActionView actionView, Context context) {
        super(context);
        inflate(context, R.layout.actionview_compose, this);
        icon = findViewById(R.id.actionview_compose_icon);
        button = findViewById(R.id.actionview_compose_button);
        input = findViewById(R.id.actionview_compose_input);
        // Each field is null if the inflated layout has no view with that id.
        counter = findViewById(R.id.actionview_compose_counter);
    }

}
