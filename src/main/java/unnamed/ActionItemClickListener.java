package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.ActionView;

/**
 * Index order is fixed: menu items come first, then one reload slot, and the last entry of items
 * finishes the activity.
 */
public final class ActionItemClickListener implements DialogInterface.OnClickListener {
    private ActionView actionView;

    private CharSequence items[];

    private ListResult menu;

    public ActionItemClickListener(ActionView actionView, ListResult menu,
            CharSequence items[]) {
        this.actionView = actionView;
        this.menu = menu;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        if (item < this.menu.items.size()) {
            ActionItem actionItem = (ActionItem) this.menu.items.get(item);
            ActionDispatcher.dispatch(ActionView.getActivity(this.actionView), actionItem, null);
        } else if (item == this.menu.items.size() && !this.menu.retryDisabled) {
            ActionView.getLoadingDialog(this.actionView).show();
            (new Thread(ActionView.getLoadRunnable(this.actionView))).start();
        } else if (item == this.items.length - 1) {
            ActionView.getActivity(this.actionView).finish();
        }
    }
}
