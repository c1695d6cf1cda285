/*
 * Click handler for the menu bar entry of type 102: it forwards to the bar's action listener if
 * one is set, and does nothing otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.BaseMenuBar;

final class MenuBarActionClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;

    MenuBarActionClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (BaseMenuBar.getActionListener(this.adapter.menuBar) != null) {
            BaseMenuBar.getActionListener(this.adapter.menuBar).onAction();
        }
    }
}
