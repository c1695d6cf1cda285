package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2749879.view.ModulePageView;

/** A module page that could not be fetched: the error, with retry. */
final class ModulePageLoadError implements Runnable {
    private ModulePageLoader loader;
    private Exception error;

    ModulePageLoadError(ModulePageLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(loader.view)).setIcon(2130837662).setTitle(2131165224).setMessage(String.valueOf(error.getMessage()))
                .setPositiveButton(2131165223, (dialog, which) -> ModulePageView.reload(loader.view)).setNegativeButton(2131165222, null).show();
    }
}
