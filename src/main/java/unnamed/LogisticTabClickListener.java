package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopLogisticView;

import java.util.List;

public final class LogisticTabClickListener implements View.OnClickListener {
    final WeShopLogisticView logisticView;
    private List items;
    final ActionItem query;

    public LogisticTabClickListener(WeShopLogisticView weShopLogisticView, List list, ActionItem actionItem) {
        this.logisticView = weShopLogisticView;
        this.items = list;
        this.query = actionItem;
    }

    @Override
    public final void onClick(View v) {
        // Exactly one tab ends up selected: all are cleared, then the clicked one is set. The tabs
        // are redrawn before the query starts on a new thread.
        for (int i = 0; i < this.items.size(); i++) {
            ((ActionItem) this.items.get(i)).selected = false;
        }
        this.query.selected = true;
        this.logisticView.showTabs(this.items, WeShopLogisticView.getTabLayout(this.logisticView));
        new Thread(new LogisticQueryRunnable(this)).start();
    }
}
