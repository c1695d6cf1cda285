/*
 * Background load for an ActionView: it requests the view's action item through ApiClient, stores
 * the result in the view, then refreshes the view or hands a refused status to the UI handler.
 * Exceptions are posted to the handler as ActionLoadError, because dialogs must be shown on the UI
 * thread.
 */
package unnamed;

import cn.zhui.client2749879.view.ActionView;

public final class ActionLoadRunnable implements Runnable {
    final ActionView actionView;

    public ActionLoadRunnable(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void run() {
        try {
            ActionView.setResult(this.actionView, ApiClient.request(ActionView.getActivity(this.actionView),
                ActionView.getActionItem(this.actionView).zid,
                ActionView.getActionItem(this.actionView).actionId,
                ActionView.getActionItem(this.actionView).sourceId,
                ActionView.getActionItem(this.actionView).actionParam,
                ActionView.getActionItem(this.actionView),
                false));

            // The loading dialog is dismissed on the normal path before the status is checked, so
            // it never stays up behind the refusal handling.
            ActionView.getLoadingDialog(this.actionView).dismiss();
            // A result whose status is not marked success goes to showMenu on the handler; a
            // successful one refreshes the view here.
            if (!ActionView.getResult(this.actionView).status.success) {
                ListResult result = ActionView.getResult(this.actionView).status;

                this.actionView.handler.post(new ActionLoadRefused(this, result));
            } else {
                ActionView.refresh(this.actionView);
                ActionView.setLoaded(this.actionView, true);
            }
        } catch (Exception e) {
            // Any exception lands here, including one thrown by the request or by refresh. The
            // dialog is dismissed first, then the error dialog is posted to the UI thread.
            ActionView.getLoadingDialog(this.actionView).dismiss();
            this.actionView.handler.post(new ActionLoadError(this, e));
        }
    }
}
