/*
 * Tracks vertical drags in dispatchTouchEvent before the list handles them. A drag down while the
 * first row is visible adds to a pull distance, and a drag up at the last row grows the footer's
 * bottom margin. On release, a pull past 50 px starts a refresh or a load-more. The list is its
 * own scroll listener and forwards scroll events to listeners set from outside. A load-more stays
 * running until stopLoadMore is called, which resets the footer.
 */
package cn.zhui.client2749879.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.DetailCallback;
import unnamed.LoadMoreFooter;
import unnamed.LoadMoreFooterClickListener;
import unnamed.ScrollListener;
import unnamed.UpdateCallback;

/**
 * A list that refreshes when pulled down at its top and loads more when pulled up at its end or
 * when its footer is tapped.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Measured in pixels of raw screen movement, for both pulls.
     */
    private static final int PULL_DISTANCE = 50;
    private LoadMoreFooter footer;
    private DetailCallback refreshCallback;
    private UpdateCallback loadMoreCallback;
    private ScrollListener scrollListener;
    private AbsListView.OnScrollListener onScrollListener;
    /**
     * Blocks a second load-more until stopLoadMore is called.
     */
    private boolean loadingMore;
    private float lastY = -1;
    private float pulledDown;
    /** Set by a list that knows its last page is loaded. */
    public boolean isLastPage;

    public XListView(Context context) {
        super(context);
        // The list registers itself through super, because this class's setOnScrollListener only
        // stores the listener it forwards to.
        super.setOnScrollListener(this);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    /** Pull down: the refresh callback; pull up or footer tap: the load-more callback. */
    public void setCallbacks(DetailCallback refreshCallback, UpdateCallback loadMoreCallback) {
        this.refreshCallback = refreshCallback;
        this.loadMoreCallback = loadMoreCallback;
        // The footer is created once, and only when a load-more callback is given.
        if (loadMoreCallback != null && footer == null) {
            footer = new LoadMoreFooter(this, getContext());
            footer.setOnClickListener(new LoadMoreFooterClickListener(this));
            addFooterView(footer);
        }
    }

    public LoadMoreFooter getFooter() {
        return footer;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // Stored rather than handed to the list, so the list stays its own scroll listener and
        // forwards events here.
        onScrollListener = listener;
    }

    public void startLoadMore() {
        if (loadingMore || loadMoreCallback == null)
            return;
        loadingMore = true;
        // State 2 means loading; stopLoadMore then sets 3 when more remains and 0 when it does
        // not.
        footer.setState(2);
        loadMoreCallback.onUpdate();
    }

    /** Ends a load: the footer offers more, or hides when everything is loaded. */
    public void stopLoadMore(boolean hasMore) {
        loadingMore = false;
        if (footer == null)
            return;
        footer.setState(hasMore ? 3 : 0);
        if (hasMore)
            footer.expand();
        else
            footer.collapse();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = event.getRawY();
            pulledDown = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            float deltaY = event.getRawY() - lastY;
            lastY = event.getRawY();
            // Once a pull has begun, moves back up still count, and the total never drops below
            // zero.
            if (getFirstVisiblePosition() == 0 && (deltaY > 0 || pulledDown > 0))
                pulledDown = Math.max(0, pulledDown + deltaY);
            else if (footer != null && getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                // The footer grows more slowly than the finger: a 90 px move up adds 50 px of
                // margin. It shows state 1 past 50 px and state 3 below that.
                footer.setBottomMargin(footer.getBottomMargin() + (int) (-deltaY / 1.8f));
                footer.setState(footer.getBottomMargin() > PULL_DISTANCE ? 1 : 3);
            }
            break;
        default:
            // Any action other than down or move ends the drag, including up and cancel.
            if (pulledDown > PULL_DISTANCE && refreshCallback != null)
                refreshCallback.onRefresh();
            if (footer != null && footer.getBottomMargin() > PULL_DISTANCE)
                startLoadMore();
            if (footer != null)
                footer.setBottomMargin(0);
            pulledDown = 0;
            lastY = -1;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The custom listener gets the counts first, then any standard listener.
        if (scrollListener != null)
            scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        if (onScrollListener != null)
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null)
            onScrollListener.onScrollStateChanged(view, scrollState);
    }
}
