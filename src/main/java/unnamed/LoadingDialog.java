/*
 * Builds a progress dialog that shows the Loading string. The private constructor means callers
 * get it only from create, which sets it up but never shows it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2749879.R;

/** The spinner shown while a screen's data loads. */
public final class LoadingDialog extends ProgressDialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(context.getString(R.string.Loading));
        // Cancelable, so the back button can dismiss the spinner.
        dialog.setCancelable(true);
        return dialog;
    }
}
