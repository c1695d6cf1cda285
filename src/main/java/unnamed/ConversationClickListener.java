/*
 * Keeps the context and action of one conversation row and dispatches that action, with no extra
 * argument, when the row is tapped.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** Opens one conversation of the list. */
final class ConversationClickListener implements View.OnClickListener {
    private final Context context;
    private final ActionItem action;

    ConversationClickListener(Context context, ActionItem action) {
        this.context = context;
        this.action = action;
    }

    public void onClick(View v) {
        ActionDispatcher.dispatch(context, action, null);
    }
}
