/*
 * Inflates the action-row layout into this LinearLayout and keeps references to its two panels,
 * its image and its button, so callers can fill them without looking them up again.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.ActionView;

public final class ActionItemLayout extends LinearLayout {

    public RelativeLayout firstPanel;
    public RelativeLayout secondPanel;
    public ImageView image;
    public Button button;

    public ActionItemLayout(ActionView actionView, Context context) {
        super(context);
        // Inflating with this as root attaches the layout's views as children, which is why
        // findViewById below can find them.
        inflate(context, R.layout.actionview_action, this);
        firstPanel = findViewById(R.id.actionview_action_first_panel);
        secondPanel = findViewById(R.id.actionview_action_second_panel);
        image = findViewById(R.id.actionview_action_image);
        button = findViewById(R.id.actionview_action_button);
    }
}
