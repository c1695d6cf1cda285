/*
 * Handles a click in a choice dialog built from a menu result. The clicked index either dispatches
 * one of the menu's actions, reloads the owning view on a background thread, or closes the
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.ActionView;

/**
 * Index order is fixed: menu items come first, then one reload slot, and the last of the choices
 * finishes the activity.
 */
public final class ActionItemClickListener implements DialogInterface.OnClickListener {
    private ActionView actionView;

    /**
     * Only the length is read here, to find the index of the finishing choice.
     */
    private CharSequence choices[];

    private ListResult menu;

    public ActionItemClickListener(ActionView actionView, ListResult menu,
            CharSequence choices[]) {
        this.actionView = actionView;
        this.menu = menu;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which < this.menu.items.size()) {
            ActionItem actionItem = this.menu.items.get(which);
            ActionDispatcher.dispatch(ActionView.getActivity(this.actionView), actionItem, null);
        } else if (which == this.menu.items.size() && !this.menu.retryDisabled) {
            // The dialog is shown before the thread starts; ActionLoadRunnable dismisses it when
            // the request ends or fails.
            ActionView.getLoadingDialog(this.actionView).show();
            (new Thread(ActionView.getLoadRunnable(this.actionView))).start();
        } else if (which == this.choices.length - 1) {
            ActionView.getActivity(this.actionView).finish();
        }
    }
}
