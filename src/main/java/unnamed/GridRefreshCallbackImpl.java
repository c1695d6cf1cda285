/*
 * Adapts DetailCallback to a grid view: onRefresh has the view's loader load the page number the
 * view currently holds.
 */
package unnamed;

import cn.zhui.client2749879.view.CListGridImgTxtView;

public final class GridRefreshCallbackImpl implements DetailCallback {
    private CListGridImgTxtView gridView;

    public GridRefreshCallbackImpl(CListGridImgTxtView view) {
        this.gridView = view;
    }

    @Override
    public final void onRefresh() {
        CListGridImgTxtView.getLoader(this.gridView).load(
            CListGridImgTxtView.getPage(this.gridView));
    }
}
