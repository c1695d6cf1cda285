/*
 * Selects one tracking tab. It clears the selected flag on every tab in the list, marks this
 * listener's query item as selected, redraws the tab row with showTabs and starts the query for
 * that item on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopLogisticView;

import java.util.List;

public final class LogisticTabClickListener implements View.OnClickListener {
    final WeShopLogisticView logisticView;
    private List tabs;
    final ActionItem query;

    public LogisticTabClickListener(WeShopLogisticView logisticView, List tabs, ActionItem query) {
        this.logisticView = logisticView;
        this.tabs = tabs;
        this.query = query;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < this.tabs.size(); i++) {
            ((ActionItem) this.tabs.get(i)).selected = false;
        }
        // Clearing every tab before setting this one leaves at most this item selected among the
        // tabs.
        this.query.selected = true;
        this.logisticView.showTabs(this.tabs, WeShopLogisticView.getTabLayout(this.logisticView));
        new Thread(new LogisticQueryRunnable(this)).start();
    }
}
