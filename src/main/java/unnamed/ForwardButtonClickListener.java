/*
 * Click handler that dispatches the detail's forward action with the binder's activity and no
 * extra argument.
 */
package unnamed;

import android.view.View;

/** The forward button: the post's forward action. */
final class ForwardButtonClickListener implements View.OnClickListener {
    private final WeiboDetailBinder binder;

    ForwardButtonClickListener(WeiboDetailBinder binder) {
        this.binder = binder;
    }

    public void onClick(View v) {
        ActionDispatcher.dispatch(binder.activity, binder.detail.forwardAction, null);
    }
}
