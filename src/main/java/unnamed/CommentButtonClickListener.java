/*
 * Dispatches the post detail's comment action from the binder's activity, with no login check.
 */
package unnamed;

import android.view.View;

/** The comment button: the post's comment action. */
final class CommentButtonClickListener implements View.OnClickListener {
    private final WeiboDetailBinder binder;

    CommentButtonClickListener(WeiboDetailBinder binder) {
        this.binder = binder;
    }

    public void onClick(View v) {
        ActionDispatcher.dispatch(binder.activity, binder.detail.commentAction, null);
    }
}
