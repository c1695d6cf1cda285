/*
 * Click handler that switches the detail page view to tab index 2 through
 * WeiboDetailPageView.selectTab.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeiboDetailPageView;

/** The forward count: shows the forwards tab. */
final class HitCountClickListener implements View.OnClickListener {
    private final WeiboDetailBinder binder;

    HitCountClickListener(WeiboDetailBinder binder) {
        this.binder = binder;
    }

    public void onClick(View v) {
        WeiboDetailPageView.selectTab(binder.pageView, 2);
    }
}
