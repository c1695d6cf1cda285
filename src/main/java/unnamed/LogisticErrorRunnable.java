package unnamed;

import cn.zhui.client2749879.view.WeShopLogisticView;

final class LogisticErrorRunnable implements Runnable {
    private LogisticResultRunnable parent;

    LogisticErrorRunnable(LogisticResultRunnable logisticResultRunnable) {
        this.parent = logisticResultRunnable;
    }

    @Override
    public final void run() {
        // Shows the server's failure message for the logistic query through the view's
        // showMessage.
        WeShopLogisticView.showMessage(this.parent.runner.clickHolder.logisticView, WeShopLogisticView.getActivity(this.parent.runner.clickHolder.logisticView), this.parent.response.status.message);
    }
}
