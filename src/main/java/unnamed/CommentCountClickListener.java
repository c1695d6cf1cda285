/*
 * Switches the post detail page to tab index 1, taking the page view from the shared binder.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeiboDetailPageView;

/** The comment count: shows the comments tab. */
final class CommentCountClickListener implements View.OnClickListener {
    private final WeiboDetailBinder binder;

    CommentCountClickListener(WeiboDetailBinder binder) {
        this.binder = binder;
    }

    public void onClick(View v) {
        WeiboDetailPageView.selectTab(binder.pageView, 1);
    }
}
