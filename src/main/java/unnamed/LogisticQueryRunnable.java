/*
 * Queries the tracking data for the selected tab's queryId on a background thread. It then
 * dismisses the progress dialog and posts the response to the logistic view's handler for display.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopLogisticView;

final class LogisticQueryRunnable implements Runnable {
    final LogisticTabClickListener tabListener;

    LogisticQueryRunnable(LogisticTabClickListener listener) {
        this.tabListener = listener;
    }

    @Override
    public final void run() {
        try {
            LogisticResult response = ApiClient.queryLogistic(WeShopLogisticView.getActivity(this.tabListener.logisticView), this.tabListener.query.queryId);
            WeShopLogisticView.getProgressDialog(this.tabListener.logisticView).dismiss();
            WeShopLogisticView.getHandler(this.tabListener.logisticView).post(new LogisticResultRunnable(this, response));
        } catch (Exception e) {
            // On failure the dialog is dismissed too, but nothing is posted, so the list keeps its
            // previous content.
            WeShopLogisticView.getProgressDialog(this.tabListener.logisticView).dismiss();
            e.printStackTrace();
        }
    }
}
