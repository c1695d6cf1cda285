/*
 * Logs out in a fixed order: close the menu, clear every key of the login preferences, blank the
 * shared loginString, start main, then finish the current activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.main;

/** Forgets the stored login and starts the app again from main. */
final class MenuBarLogoutClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;

    MenuBarLogoutClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.menuBar.toggle();
        // commit writes at once, so the cleared preferences are stored before main starts.
        this.adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit();
        AppConfig.loginString = "";
        Intent intent = new Intent(this.adapter.activity, main.class);
        // With CLEAR_TOP, the activities above main are removed when main is already in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.adapter.activity.startActivity(intent);
        this.adapter.activity.finish();
    }
}
