/*
 * Reloads the module page each time the update callback fires.
 */
package unnamed;

import cn.zhui.client2749879.view.ModulePageView;

public final class ModulePageReloadCallback implements UpdateCallback {
    private ModulePageView view;

    public ModulePageReloadCallback(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onUpdate() {
        ModulePageView.reload(view);
    }
}
