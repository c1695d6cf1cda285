/*
 * AsyncTask that sends a follow request built from an action's parameters and reports the outcome.
 * The constructor shows a loading dialog at once, and doInBackground stores the parsed answer in a
 * field. onPostExecute then dismisses the dialog and shows either a load error or the server's
 * status message. Of the constructor arguments, only the context and the action are kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.LayoutRelative;

/** Follows the user that the action names ("&toUID=<uid>") and shows the server's answer. */
public final class FollowTask extends AsyncTask {
    private Context context;
    private ActionItem item;
    private LoadingDialog progressDialog;
    private FollowResponse response;

    public FollowTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        // The dialog is shown at construction, not in onPreExecute, so the task must be created on
        // the UI thread. It stays up until onPostExecute.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        try {
            // With actionParam "&toUID=5", the path is
            // /weshop/user/WsFollow.<pageExtension>?&toUID=5. The parameter string brings its own
            // leading ampersand.
            response = ApiClient.sendFollowRequest(context, "/weshop/user/WsFollow." + AppConfig.pageExtension + "?" + item.actionParam);
        } catch (Exception e) {
            // Any failure is only logged and leaves response null.
            ApiClient.warn("FollowTask", e.toString());
        }
        return response;
    }

    @Override
    protected final void onPostExecute(Object result) {
        progressDialog.dismiss();
        // Reads the field rather than the result argument; both hold the same object. The context
        // is cast to Activity, so it must be one.
        if (response == null)
            ActionDispatcher.showMessage((Activity) context, context.getString(R.string.home_page_load_error_message), null);
        else
            ActionDispatcher.showMessage((Activity) context, response.status.message, response.status);
    }
}
