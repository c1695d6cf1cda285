/*
 * Runs a card's action when it is tapped. The first action marked default is used, else the first
 * action. An entry with no actions ignores the tap.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.CListView;

/** Runs a card's default action, or else its first. */
final class CardClickListener implements View.OnClickListener {
    private final CardAdapter adapter;
    private final MapEntry entry;

    CardClickListener(CardAdapter adapter, MapEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        if (entry.actions.size() == 0)
            return;
        ActionItem action = entry.actions.get(0);
        for (ActionItem item : entry.actions)
            if (item.isDefault) {
                action = item;
                break;
            }
        // The list view is told of the action before dispatch, so it can watch for the result.
        if (adapter.listView != null)
            CListView.watchResult(adapter.listView, action);
        ActionDispatcher.dispatch(adapter.activity, action, null);
    }
}
