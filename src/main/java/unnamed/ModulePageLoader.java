/*
 * Fetches a module page's data for its id and params. The view's loading flag guards it, so a run
 * that starts while another is in progress does nothing.
 */
package unnamed;

import cn.zhui.client2749879.view.ModulePageView;

public final class ModulePageLoader implements Runnable {
    final ModulePageView view;

    public ModulePageLoader(ModulePageView view) {
        this.view = view;
    }

    public final void run() {
        try {
            if (!ModulePageView.isLoading(view)) {
                // Set before the fetch so overlapping runs skip. On success the flag stays set for
                // the display code to clear.
                ModulePageView.setLoading(view, true);
                ModulePageView.setPageData(view, ApiClient.loadModulePage(ModulePageView.getActivity(view), ModulePageView.getModuleId(view), ModulePageView.getModuleParams(view)));

                // An unsuccessful result is posted to the handler through ModulePageLoadRefused,
                // and the dialog is not dismissed here.
                if (!ModulePageView.getPageData(view).result.success) {
                    ListResult listResult = ModulePageView.getPageData(view).result;
                    ModulePageView.getHandler(view).post(new ModulePageLoadRefused(this, listResult));
                } else {
                    ModulePageView.showPage(view);
                    ModulePageView.getProgressDialog(view).dismiss();
                }
            }
        } catch (Exception e) {
            // The loading flag is reset and the dialog dismissed before the error runnable is
            // posted, so a later run can load again.
            e.printStackTrace();
            ModulePageView.setLoading(view, false);
            ModulePageView.getProgressDialog(view).dismiss();
            ModulePageView.getHandler(view).post(new ModulePageLoadError(this, e));
        }
    }
}
