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

    public static void refresh(CListFullView v) {
        v.load(1);
    }

    public static void reload(CListFullView v) {
        v.loadNext();
    }

    public static void incrementPage(CListFullView v) {
        v.page++;
    }
}
