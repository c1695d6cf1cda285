/*
 * Handles a refused load in a fixed order: dismiss the page's progress dialog, clear its loading
 * flag, then pass the server message and the full result to ActionDispatcher.showMessage.
 */
package unnamed;

import cn.zhui.client2749879.view.ModulePageView;

/** A module page that the server refused: its message is shown and the page can load again. */
final class ModulePageLoadRefused implements Runnable {
    private ModulePageLoader loader;
    private ListResult result;

    ModulePageLoadRefused(ModulePageLoader loader, ListResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        ModulePageView.getProgressDialog(loader.view).dismiss();
        ModulePageView.setLoading(loader.view, false);
        ActionDispatcher.showMessage(ModulePageView.getActivity(loader.view), result.message, result);
    }
}
