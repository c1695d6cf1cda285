/*
 * One listener is built per menu entry, holding the adapter and that entry's ActionItem.
 */
package unnamed;

import android.view.View;

/** Closes the menu and opens the entry's action. */
final class MenuBarEntryClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;
    private ActionItem item;

    MenuBarEntryClickListener(MenuBarAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // toggle runs before dispatch, so the menu closes before the action opens.
        this.adapter.menuBar.toggle();
        ActionDispatcher.dispatch(this.adapter.activity, this.item, null);
    }
}
