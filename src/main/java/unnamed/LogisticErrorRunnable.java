package unnamed;

import cn.zhui.client2749879.view.WeShopLogisticView;

final class LogisticErrorRunnable implements Runnable {
    private LogisticResultRunnable parent;

    LogisticErrorRunnable(LogisticResultRunnable runnable) {
        this.parent = runnable;
    }

    @Override
    public final void run() {
        // Shows the server's failure message for the logistic query through the view's
        // showMessage.
        WeShopLogisticView.showMessage(this.parent.runner.tabListener.logisticView, WeShopLogisticView.getActivity(this.parent.runner.tabListener.logisticView), this.parent.response.status.message);
    }
}
