/*
 * Inflates the checkbox layout into this LinearLayout and keeps its CheckBox in a public field for
 * callers to read and set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.ActionView;

public final class CheckBoxLayout extends LinearLayout {

    public CheckBox checkBox;

    public CheckBoxLayout(ActionView actionView, Context context) {
        super(context);
        inflate(context, R.layout.actionview_checkbox, this);
        checkBox = findViewById(R.id.actionView_checkBox);
    }

}
