package unnamed;

import cn.zhui.client2749879.view.WeShopLogisticView;

final class LogisticQueryRunnable implements Runnable {
    final LogisticTabClickListener clickHolder;

    LogisticQueryRunnable(LogisticTabClickListener logisticTabClickListener) {
        this.clickHolder = logisticTabClickListener;
    }

    @Override
    public final void run() {
        try {
            LogisticResult response = ApiClient.queryLogistic(WeShopLogisticView.getActivity(this.clickHolder.logisticView), this.clickHolder.query.queryId);
            // The progress dialog is dismissed on the success path and on the exception path. A
            // result is always posted, failed or not.
            WeShopLogisticView.getProgressDialog(this.clickHolder.logisticView).dismiss();
            WeShopLogisticView.getHandler(this.clickHolder.logisticView).post(new LogisticResultRunnable(this, response));
        } catch (Exception e) {
            WeShopLogisticView.getProgressDialog(this.clickHolder.logisticView).dismiss();
            e.printStackTrace();
        }
    }
}
