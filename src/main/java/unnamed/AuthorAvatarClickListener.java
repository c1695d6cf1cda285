/*
 * Opens the author's home page when the avatar is tapped: it builds action 200009 with the
 * author's uid as "&hpUid=" and the name as title, then dispatches it from the binder's activity.
 */
package unnamed;

import android.view.View;

/** The author's avatar: opens the author's home page. */
final class AuthorAvatarClickListener implements View.OnClickListener {
    private final WeiboDetailBinder binder;
    private final DetailBlock block;

    AuthorAvatarClickListener(WeiboDetailBinder binder, DetailBlock block) {
        this.binder = binder;
        this.block = block;
    }

    public void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionType = 200009;
        // The block's author is read at click time, not when the listener is built.
        item.actionParam = "&hpUid=" + block.author.uid;
        item.title = block.author.name;
        ActionDispatcher.dispatch(binder.activity, item, null);
    }
}
