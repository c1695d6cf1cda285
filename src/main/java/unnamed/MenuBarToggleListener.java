/*
 * Calls toggle on the menu bar for each click of the view it is attached to; the bar's animation
 * listeners then track its state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.BaseMenuBar;

public final class MenuBarToggleListener implements View.OnClickListener {

    private BaseMenuBar menuBar;

    public MenuBarToggleListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public final void onClick(View v) {
        this.menuBar.toggle();
    }

}
