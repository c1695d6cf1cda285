/*
 * Builds an ActionItem in code rather than taking one from a server entry. It sets only actionId
 * and title, then sends it through ActionDispatcher like any other menu entry.
 */
package unnamed;

import android.view.View;
import cn.zhui.client2749879.R;

/** Closes the menu and opens the server's feedback form (its action 1). */
final class MenuBarFeedbackClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;

    MenuBarFeedbackClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.menuBar.toggle();
        ActionItem feedback = new ActionItem();
        feedback.actionId = 1;
        // The title comes from the MenuFeedback string resource, so it follows the app's language.
        feedback.title = this.adapter.activity.getString(R.string.MenuFeedback);
        ActionDispatcher.dispatch(this.adapter.activity, feedback, null);
    }
}
