/*
 * Shows a paged server list two entries to a row. The constructor sets the shared adapter to two
 * columns. It then attaches refresh, load-more and scroll handlers built around this view, and
 * starts with page 1. The static helpers give those handlers a way into the loading state kept in
 * PagedListView.
 */
package cn.zhui.client2749879.view;

import cn.zhui.client2749879.BaseActivity;
import unnamed.GridLoadMoreCallbackImpl;
import unnamed.GridLoadMoreScrollListener;
import unnamed.GridRefreshCallbackImpl;
import unnamed.LoadingDialog;

/** A server list of images with their titles, two to a row, with refresh and load more. */
public class CListGridImgTxtView extends PagedListView {

    public CListGridImgTxtView(BaseActivity activity) {
        super(activity);
        // Set before the adapter is attached to the list below.
        adapter.columns = 2;
        list.setCallbacks(new GridRefreshCallbackImpl(this), new GridLoadMoreCallbackImpl(this));
        list.setOnScrollListener(new GridLoadMoreScrollListener(this));
        list.setAdapter(adapter);
        load(1);
    }

    public static void loadMore(CListGridImgTxtView view) {
        // The page comes from the number of entries held, not from the page field, so a page that
        // failed is asked for again.
        view.loadNext();
    }

    /** The next page, with a loading dialog. */
    public static void prepareLoad(CListGridImgTxtView view) {
        // Only advances the page counter and stores a new dialog, which apply and PageErrorTask
        // later dismiss; nothing here starts a fetch or shows the dialog.
        view.page++;
        setLoadingDialog(view, LoadingDialog.create(view.activity));
    }

    public static PagedListView getLoader(CListGridImgTxtView view) {
        return view;
    }
}
