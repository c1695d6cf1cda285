/*
 * Calls finishAll on the application's shared instance when tapped, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.MyApplication;

/** The exit option: closes every screen of the app. */
final class ExitOptionListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    ExitOptionListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        MyApplication.instance.finishAll();
    }
}
