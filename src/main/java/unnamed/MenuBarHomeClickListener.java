/*
 * Home entry of the menu bar: it toggles the bar, then brings up the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.main;

final class MenuBarHomeClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;

    MenuBarHomeClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.menuBar.toggle();
        Intent intent = new Intent(this.adapter.activity, main.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running main activity: the activities above
        // it are finished and the intent goes to its onNewIntent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.activity.startActivity(intent);
    }
}
