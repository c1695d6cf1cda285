/*
 * Sets the list's pull-to-refresh, reload and scroll callbacks and its adapter, then fetches page
 * 1 at once. refresh starts again from page 1, reload calls loadNext, and incrementPage moves the
 * page counter on by one.
 */
package cn.zhui.client2749879.view;

import cn.zhui.client2749879.BaseActivity;
import unnamed.CListRefreshListener;
import unnamed.CListReloadListener;
import unnamed.CListScrollListener;

/** A server list that refreshes when pulled down and loads more at its end. */
public class CListFullView extends PagedListView {

    public CListFullView(BaseActivity activity) {
        super(activity);
        list.setCallbacks(new CListRefreshListener(this), new CListReloadListener(this));
        list.setScrollListener(new CListScrollListener(this));
        list.setAdapter(adapter);
        load(1);
    }

    public static void refresh(CListFullView view) {
        view.load(1);
    }

    public static void reload(CListFullView view) {
        view.loadNext();
    }

    public static void incrementPage(CListFullView view) {
        view.page++;
    }
}
