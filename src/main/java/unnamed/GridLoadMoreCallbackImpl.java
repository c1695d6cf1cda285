/*
 * Adapts the UpdateCallback interface to a grid view: each onUpdate calls the
 * CListGridImgTxtView's loadMore.
 */
package unnamed;

import cn.zhui.client2749879.view.CListGridImgTxtView;

public final class GridLoadMoreCallbackImpl implements UpdateCallback {
    private CListGridImgTxtView gridView;

    public GridLoadMoreCallbackImpl(CListGridImgTxtView view) {
        this.gridView = view;
    }

    @Override
    public final void onUpdate() {
        CListGridImgTxtView.loadMore(this.gridView);
    }
}
