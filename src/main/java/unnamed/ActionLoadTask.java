/*
 * Loads an action item in an AsyncTask and presents the result. The constructor shows a loading
 * dialog, doInBackground calls ApiClient, and onPostExecute acts on the result: it starts
 * BaseActivity with the result and the item's ids as extras, embeds a new ActionView in the given
 * container, or shows a message. For launchMode, 0 starts the activity, 1 starts it for a result,
 * and a negative value embeds the view. The dialog is dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.component.LayoutRelative;
import cn.zhui.client2749879.view.ActionView;
import cn.zhui.client2749879.R;

public final class ActionLoadTask extends AsyncTask {

    /**
     * Cast in onPostExecute: it must be an Activity for launchMode 1 and for the message paths,
     * and a BaseActivity for the embed path.
     */
    private Context activity;
    private InnerItem innerItem;
    private int shareType;
    /**
     * Written by loadAction on the background thread and read in onPostExecute; it stays null if
     * the request throws.
     */
    private ActionResult result;
    private ActionItem actionItem;
    private Intent intent;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private int launchMode;
    private LoadingDialog loadingDialog;
    /**
     * Appended to the item's actionParam for this one request; the item's own actionParam is left
     * as it is.
     */
    private String paramSuffix;

    public ActionLoadTask(Context context, ActionItem actionItem,
            String paramSuffix, int shareType, int launchMode,
            InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams) {
        this.activity = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.shareType = shareType;
        this.paramSuffix = paramSuffix;

        // show() runs in the constructor, so the task has to be built on the UI thread.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadAction();
    }

    @Override
    protected final void onPostExecute(Object loadedResult) {
        // The checks below read the field this.result; doInBackground returns that same field, so
        // both hold the same value.
        // A null result means the request threw, so a generic message resource is shown instead.
        if (this.result != null) {
            if (this.result.status.success) {
                if (this.launchMode >= 0) {
                    intent = new Intent(this.activity, BaseActivity.class);
                    // The whole result travels as an extra, so ActionResult has to be a type
                    // putExtra accepts, such as Serializable or Parcelable.
                    intent.putExtra("ApiFormShowList", this.result);
                    intent.putExtra("ActionItem", this.actionItem);
                    intent.putExtra("ZID", this.actionItem.zid);
                    intent.putExtra("ActionID", this.actionItem.actionId);
                    intent.putExtra("SourceID", this.actionItem.sourceId);
                    intent.putExtra("ActionParam", this.actionItem.actionParam);
                    intent.putExtra("InnerItem", this.innerItem);
                    intent.putExtra("ShareType", this.shareType);

                    // Unless the item keeps history, NO_HISTORY keeps the new activity out of the
                    // back stack once the user leaves it.
                    if (!this.actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (this.launchMode == 0) {
                        this.activity.startActivity(intent);
                    } else if (this.launchMode == 1) {
                        ((Activity) this.activity).startActivityForResult(
                            intent, 60234);
                    }

                } else {
                    // A negative launchMode embeds the result in place: a new ActionView sized by
                    // layoutParams is bound to the item and added to container, which must not be
                    // null on this path.
                    ActionView actionView = new ActionView(this.activity);
                    actionView.setLayoutParams(this.layoutParams);
                    actionView.bindItem(
                        (BaseActivity) this.activity,
                        this.actionItem,
                        this.result,
                        0);
                    container.addView(actionView);
                }
            } else {
                // The server answered without success; its own message is shown, and the status
                // object is passed along with it.
                ActionDispatcher.showMessage(
                    ((Activity) this.activity), this.result.status.message,
                    this.result.status);
            }
        } else {
            ActionDispatcher.showMessage(
                ((Activity) this.activity), this.activity.getString(
                    R.string.LoadError), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(loadedResult);
    }

    private ActionResult loadAction() {
        try {
            // Exceptions are caught and printed so doInBackground still returns normally; result
            // then stays null for onPostExecute.
            this.result = ApiClient.request(
                this.activity,
                this.actionItem.zid,
                this.actionItem.actionId,
                this.actionItem.sourceId,
                this.actionItem.actionParam + this.paramSuffix,
                this.actionItem,
                false
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.result;
    }
}
