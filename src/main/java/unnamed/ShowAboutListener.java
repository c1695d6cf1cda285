/*
 * Click listener that opens an alert with the about text, formatted with the app name and version
 * strings from resources.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2749879.R;

/** The about option: the app's name and version. */
final class ShowAboutListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    ShowAboutListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // A null listener on OK means the button only closes the dialog.
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.OptionAbout)
                .setMessage(adapter.activity.getString(R.string.AboutText, adapter.activity.getString(R.string.app_name), adapter.activity.getString(R.string.AppVersion)))
                .setPositiveButton(R.string.sOK, null).show();
    }
}
