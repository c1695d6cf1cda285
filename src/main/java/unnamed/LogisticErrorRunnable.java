/*
 * Shows the status message of a failed tracking response through the logistic view's showMessage.
 * It reaches the view through the result runnable, its query runnable and the tab listener.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopLogisticView;

final class LogisticErrorRunnable implements Runnable {
    private LogisticResultRunnable runnable;

    LogisticErrorRunnable(LogisticResultRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        WeShopLogisticView.showMessage(this.runnable.runner.tabListener.logisticView, WeShopLogisticView.getActivity(this.runnable.runner.tabListener.logisticView), this.runnable.response.status.message);
    }
}
