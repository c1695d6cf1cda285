/*
 * Carries a loaded menu onto the handler's thread, where run hands it to the loader's ActionView
 * and then marks that view as loaded.
 */
package unnamed;

import cn.zhui.client2749879.view.ActionView;

/**
 * Posted to the handler to show the returned menu, then marks the view as loaded.
 */
final class ActionLoadRefused implements Runnable {
    private ActionLoadRunnable loader;

    private ListResult menu;

    ActionLoadRefused(ActionLoadRunnable loader, ListResult menu) {
        this.loader = loader;
        this.menu = menu;
    }

    @Override
    public final void run() {
        this.loader.actionView.showMenu(this.menu);
        ActionView.setLoaded(this.loader.actionView, true);
    }
}
