/*
 * Every tap starts a new thread running UpdateCheckRunnable, which is handed this listener and
 * through it the adapter.
 */
package unnamed;

import android.view.View;

/** The update option: asks the server for a newer version. */
final class CheckUpdateListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    CheckUpdateListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new UpdateCheckRunnable(this)).start();
    }
}
