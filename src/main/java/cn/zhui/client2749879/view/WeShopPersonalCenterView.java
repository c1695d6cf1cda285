/*
 * Builds a shop owner's home screen from a HomePage that has already been fetched. bind fills the
 * header, turns the first page of items into two-per-row pairs and shows tab 0. The three tabs
 * share one XListView by swapping adapters. Each tab keeps its own page number, page count and
 * item list, and the two feed tabs start empty and are loaded by background runnables that read
 * and write this state through the static accessors. Paging comes from PageScrollListener.
 * Pull-to-refresh starts in dispatchTouchEvent, which records the pull distance into PullTracker.
 * The shared progress dialog doubles as the flag that a load is running.
 */
package cn.zhui.client2749879.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.XListView;
import unnamed.ActionItem;
import unnamed.PersonalCenterReturnHandler;
import unnamed.CenterTouchListener;
import unnamed.DisplayUtil;
import unnamed.FeedItem;
import unnamed.FetchFirstListPageRunnable;
import unnamed.FetchSecondListPageRunnable;
import unnamed.HideLoadingViewRunnable;
import unnamed.HomePage;
import unnamed.FollowOwnerRunnable;
import unnamed.LoadingDialog;
import unnamed.PairAdapter;
import unnamed.PairItem;
import unnamed.PersonalCenterListAdapter;
import unnamed.PersonalCenterLoader;
import unnamed.RefreshPersonalCenterRunnable;
import unnamed.RefreshPersonalListRunnable;
import unnamed.UnfollowOwnerRunnable;

/**
 * A user's home page: the owner with follower count and follow button, then one list that shows
 * by tab the products two per row, the posts (kid=4) or the shares (kid=3), each paged as it
 * scrolls. Pulling the list down past the header refreshes the tab.
 */
public class WeShopPersonalCenterView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private HomePage homePage;
    private HomePage.ShopInfo shopInfo;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    private final XListView listView;
    private final View emptyView;
    private final View loadingView;
    private final View headerView;
    private final View refreshHint;
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView followerCountView;
    private final TextView followButton;
    private final View followIcon;
    private final TextView[] tabs;
    /**
     * Fades from 20% to full opacity over the 600 ms set in the constructor. It is only exposed
     * through getFollowAnimation and is never started in this class.
     */
    private final Animation followAnimation = new AlphaAnimation(0.2F, 1.0F);
    /**
     * Written by dispatchTouchEvent and read by other classes through getPullTracker.
     */
    private final PullTracker pullTracker = new PullTracker();
    /**
     * Y of the last ACTION_DOWN, the point from which the pull distance is measured.
     */
    private float pullStartY;
    /**
     * 0 is products, 1 the first feed list, 2 the second. Every branch on tab treats any value
     * other than 0 and 1 as the second list.
     */
    private int tab;
    /**
     * Product-tab paging counts from 1. The tab is on its last page when currentPage equals
     * pageCount, for example page 3 of 3.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    /**
     * Raw FeedItems for the product tab. pairList is derived from it by toPairList, so it must be
     * rebuilt whenever this list changes.
     */
    private ArrayList itemList = new ArrayList();
    private ArrayList pairList;
    private PairAdapter pairAdapter;
    /**
     * Raised by onPullReleased and otherwise read or cleared only through the static accessors.
     */
    private boolean refreshPending;
    private boolean reloadOnReturn;
    /**
     * Paging and data for the first feed tab. showTab treats a null firstListAdapter as not yet
     * loaded and fetches page 1.
     */
    private int firstListPage;
    private int firstListPageCount;
    private HomePage firstListResult;
    private ArrayList firstListItems;
    private PersonalCenterListAdapter firstListAdapter;
    /**
     * Same role as the first-list fields, for tab 2.
     */
    private int secondListPage;
    private int secondListPageCount;
    private HomePage secondListResult;
    private ArrayList secondListItems;
    private PersonalCenterListAdapter secondListAdapter;

    /** How far the list is pulled: negative while pulled down. */
    public static final class PullTracker {
        /**
         * Start Y minus current Y, so a finger 120 px below where it touched gives -120. It is
         * reset to 0 on every ACTION_DOWN.
         */
        public int distance;
    }

    /**
     * Only inflates the layout and looks up views. The activity, progressDialog and adapters stay
     * null until bind runs.
     */
    public WeShopPersonalCenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.weshop_personal_center, this);
        listView = findViewById(R.id.pc_list);
        emptyView = findViewById(R.id.pc_empty);
        loadingView = findViewById(R.id.pc_loading);
        headerView = findViewById(R.id.pc_header);
        refreshHint = findViewById(R.id.pc_refresh_hint);
        avatarView = findViewById(R.id.pc_avatar);
        nameView = findViewById(R.id.pc_name);
        followerCountView = findViewById(R.id.pc_follower_count);
        followButton = findViewById(R.id.pc_follow_button);
        followIcon = findViewById(R.id.pc_follow_icon);
        // The array order is the tab index used everywhere else in this class.
        tabs = new TextView[] { findViewById(R.id.pc_tab_products), findViewById(R.id.pc_tab_posts), findViewById(R.id.pc_tab_shares) };
        followAnimation.setDuration(600);
    }

    /**
     * Must run once, after construction and before any touch or scroll, because the listeners it
     * installs dereference progressDialog and the adapters it creates.
     */
    public void bind(BaseActivity activity, ActionItem item, HomePage homePage) {
        this.activity = activity;
        this.actionItem = item;
        this.homePage = homePage;
        this.shopInfo = homePage.shopInfo;
        progressDialog = LoadingDialog.create(activity);
        activity.setHeaderTitle(shopInfo.owner.name, null);
        nameView.setText(shopInfo.owner.name);
        int avatarSize = DisplayUtil.dipToPx(activity, 60.0F);
        activity.imageLoader.loadImage(activity, shopInfo.owner.avatarUrl, avatarView, avatarSize, avatarSize, null, 0);
        followerCountView.setText(getResources().getString(R.string.FollowerCount) + " " + shopInfo.followerCount);
        // The + "TA" binds only to the Follow branch of the ternary, so the Followed label is
        // shown without it.
        followButton.setText(shopInfo.followed ? getResources().getString(R.string.Followed) : getResources().getString(R.string.Follow) + "TA");
        followButton.setOnClickListener(new FollowButtonClickListener(this));
        // Paging state comes from the already-fetched result, so tab 0 shows without a network
        // call.
        currentPage = homePage.pageInfo.pageIndex;
        pageCount = homePage.pageInfo.pageCount;
        itemList = homePage.items;
        // Must come after itemList is assigned, because the pairs are built from it.
        pairList = toPairList(this, itemList);
        pairAdapter = new PairAdapter(this, activity, pairList);
        for (int i = 0; i < tabs.length; i++)
            tabs[i].setOnClickListener(new TabClickListener(this, i));
        // Called after pairAdapter exists, because the product branch hands that adapter straight
        // to the list.
        showTab(this, 0);
        listView.setOnTouchListener(new CenterTouchListener(this));
        listView.setOnScrollListener(new PageScrollListener(this));
        activity.addActivityResultListener(new PersonalCenterReturnHandler(this));
        uiHandler.post(new HideLoadingViewRunnable(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pullStartY = event.getY();
            pullTracker.distance = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && listView.getFirstVisiblePosition() == 0) {
            pullTracker.distance = (int) (pullStartY - event.getY());
        }
        // Always delegates, so the list and its children still receive every event.
        return super.dispatchTouchEvent(event);
    }

    /** Shows a tab's list; a feed list not loaded yet loads its first page. */
    static void showTab(WeShopPersonalCenterView v, int tab) {
        v.tab = tab;
        for (int i = 0; i < v.tabs.length; i++)
            v.tabs[i].setSelected(i == tab);
        // Tab 0 never fetches, since its data arrived with bind.
        if (tab == 0) {
            // lastPage is true once the final page is in, for example page 2 of pageCount 2. That
            // stops PageScrollListener from asking for more.
            showList(v, v.pairAdapter, v.currentPage == v.pageCount, v.itemList);
        } else if (tab == 1 && v.firstListAdapter == null) {
            // The page is reset to 1 so the fetch asks for the first page.
            v.firstListPage = 1;
            startLoading(v, new FetchFirstListPageRunnable(v));
        } else if (tab == 1) {
            showList(v, v.firstListAdapter, v.firstListPage == v.firstListPageCount, v.firstListItems);
        } else if (v.secondListAdapter == null) {
            v.secondListPage = 1;
            startLoading(v, new FetchSecondListPageRunnable(v));
        } else {
            showList(v, v.secondListAdapter, v.secondListPage == v.secondListPageCount, v.secondListItems);
        }
    }

    /**
     * Points the shared list at the chosen tab's adapter and paging flag. An empty item list hides
     * the ListView and shows emptyView instead. items must not be null.
     */
    private static void showList(WeShopPersonalCenterView v, BaseAdapter adapter, boolean lastPage, ArrayList items) {
        v.listView.setAdapter(adapter);
        v.listView.isLastPage = lastPage;
        v.listView.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
        v.emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private static void startLoading(WeShopPersonalCenterView v, Runnable loader) {
        // The dialog is shown before the thread starts, because PageScrollListener reads isShowing
        // as its busy flag. Nothing in this class dismisses it.
        v.progressDialog.show();
        new Thread(loader).start();
    }

    /** Loads the current tab's next page. */
    static void loadNextPage(WeShopPersonalCenterView v) {
        if (v.tab == 0) {
            // Tab 0 only bumps the page and posts to the UI thread. Unlike the feed tabs, it does
            // not show the dialog here.
            v.currentPage++;
            v.uiHandler.post(new RefreshPersonalListRunnable(v));
        } else if (v.tab == 1) {
            v.firstListPage++;
            startLoading(v, new FetchFirstListPageRunnable(v));
        } else {
            v.secondListPage++;
            startLoading(v, new FetchSecondListPageRunnable(v));
        }
    }

    /** The list was pulled down far enough: the current tab loads its first page again. */
    public static void onPullReleased(WeShopPersonalCenterView v) {
        v.refreshHint.setVisibility(View.GONE);
        // Lets the load code tell this reload apart from a next-page load.
        v.refreshPending = true;
        if (v.tab == 0) {
            // The page is reset to 1 first, so the refresh starts from the top.
            v.currentPage = 1;
            v.uiHandler.post(new RefreshPersonalCenterRunnable(v));
        } else if (v.tab == 1) {
            v.firstListPage = 1;
            startLoading(v, new FetchFirstListPageRunnable(v));
        } else {
            v.secondListPage = 1;
            startLoading(v, new FetchSecondListPageRunnable(v));
        }
    }

    /** Loads the product page that getCurrentPage names. */
    public static void loadData(WeShopPersonalCenterView v) {
        // Goes through startLoading, so the dialog also blocks scroll paging while this load runs.
        startLoading(v, new PersonalCenterLoader(v));
    }

    /**
     * Steps i by 2 to group items in twos. An odd count leaves the last pair's right side null: 5
     * items give 3 pairs, the third holding item 4 and null. Every element must be a FeedItem or
     * the cast throws, and an empty list gives an empty result.
     */
    public static ArrayList toPairList(WeShopPersonalCenterView v, ArrayList items) {
        ArrayList pairs = new ArrayList();
        for (int i = 0; i < items.size(); i += 2) {
            PairItem pair = new PairItem(v);
            pair.leftItem = ((FeedItem) items.get(i)).product;
            pair.rightItem = i + 1 < items.size() ? ((FeedItem) items.get(i + 1)).product : null;
            pairs.add(pair);
        }
        return pairs;
    }

    /**
     * Moves the header by changing its top margin; a negative step moves it up. Setting the params
     * again is what makes the layout apply the change.
     */
    public static void moveHeaderBy(WeShopPersonalCenterView v, int step) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.headerView.getLayoutParams();
        params.topMargin += step;
        v.headerView.setLayoutParams(params);
    }

    /**
     * Static accessors through which the helper classes read and change this view's state.
     */
    public static BaseActivity getActivity(WeShopPersonalCenterView v) { return v.activity; }
    public static ActionItem getActionItem(WeShopPersonalCenterView v) { return v.actionItem; }
    public static void setHomePage(WeShopPersonalCenterView v, HomePage homePage) { v.homePage = homePage; }
    public static HomePage.RequestItem getRequestItem(WeShopPersonalCenterView v) { return v.homePage.requestItem; }
    public static int getScreenWidth(WeShopPersonalCenterView v) { return v.activity.screenWidth; }
    public static Handler getUiHandler(WeShopPersonalCenterView v) { return v.uiHandler; }
    public static LoadingDialog getProgressDialog(WeShopPersonalCenterView v) { return v.progressDialog; }
    public static XListView getListView(WeShopPersonalCenterView v) { return v.listView; }
    public static View getEmptyView(WeShopPersonalCenterView v) { return v.emptyView; }
    public static View getLoadingView(WeShopPersonalCenterView v) { return v.loadingView; }
    public static int getCurrentPage(WeShopPersonalCenterView v) { return v.currentPage; }
    public static void setCurrentPage(WeShopPersonalCenterView v, int page) { v.currentPage = page; }
    public static int getPageCount(WeShopPersonalCenterView v) { return v.pageCount; }
    public static void setPageCount(WeShopPersonalCenterView v, int count) { v.pageCount = count; }
    public static ArrayList getItemList(WeShopPersonalCenterView v) { return v.itemList; }
    public static void setItemList(WeShopPersonalCenterView v, ArrayList items) { v.itemList = items; }
    public static ArrayList getPairList(WeShopPersonalCenterView v) { return v.pairList; }
    public static void setPairList(WeShopPersonalCenterView v, ArrayList pairs) { v.pairList = pairs; }
    public static PairAdapter getPairAdapter(WeShopPersonalCenterView v) { return v.pairAdapter; }
    public static boolean isRefreshPending(WeShopPersonalCenterView v) { return v.refreshPending; }
    public static void setRefreshPending(WeShopPersonalCenterView v, boolean pending) { v.refreshPending = pending; }
    public static int getFirstListPage(WeShopPersonalCenterView v) { return v.firstListPage; }
    public static int getFirstListPageCount(WeShopPersonalCenterView v) { return v.firstListPageCount; }
    public static void setFirstListPageCount(WeShopPersonalCenterView v, int count) { v.firstListPageCount = count; }
    /**
     * Writes the total into tab 1's label instead of storing it: the PersonalPosts string, a
     * space, then the count.
     */
    public static void setFirstListTotalCount(WeShopPersonalCenterView v, int count) { v.tabs[1].setText(v.getResources().getString(R.string.PersonalPosts) + " " + count); }
    public static void setFirstListResult(WeShopPersonalCenterView v, HomePage result) { v.firstListResult = result; }
    public static ArrayList getFirstListItems(WeShopPersonalCenterView v) { return v.firstListItems; }
    public static void setFirstListItems(WeShopPersonalCenterView v, ArrayList items) { v.firstListItems = items; }
    public static PersonalCenterListAdapter getFirstListAdapter(WeShopPersonalCenterView v) { return v.firstListAdapter; }
    public static void setFirstListAdapter(WeShopPersonalCenterView v, PersonalCenterListAdapter adapter) { v.firstListAdapter = adapter; }
    public static int getSecondListPage(WeShopPersonalCenterView v) { return v.secondListPage; }
    public static int getSecondListPageCount(WeShopPersonalCenterView v) { return v.secondListPageCount; }
    public static void setSecondListPageCount(WeShopPersonalCenterView v, int count) { v.secondListPageCount = count; }
    public static void setSecondListTotalCount(WeShopPersonalCenterView v, int count) { v.tabs[2].setText(v.getResources().getString(R.string.PersonalShares) + " " + count); }
    public static void setSecondListResult(WeShopPersonalCenterView v, HomePage result) { v.secondListResult = result; }
    public static ArrayList getSecondListItems(WeShopPersonalCenterView v) { return v.secondListItems; }
    public static void setSecondListItems(WeShopPersonalCenterView v, ArrayList items) { v.secondListItems = items; }
    public static PersonalCenterListAdapter getSecondListAdapter(WeShopPersonalCenterView v) { return v.secondListAdapter; }
    public static void setSecondListAdapter(WeShopPersonalCenterView v, PersonalCenterListAdapter adapter) { v.secondListAdapter = adapter; }
    public static HomePage.ShopInfo getShopInfo(WeShopPersonalCenterView v) { return v.shopInfo; }
    public static void setShopInfo(WeShopPersonalCenterView v, HomePage.ShopInfo shopInfo) { v.shopInfo = shopInfo; }
    /**
     * Throws if shopInfo is still null, which it is before bind.
     */
    public static HomePage.Owner getOwner(WeShopPersonalCenterView v) { return v.shopInfo.owner; }
    public static TextView getFollowButton(WeShopPersonalCenterView v) { return v.followButton; }
    public static View getFollowIcon(WeShopPersonalCenterView v) { return v.followIcon; }
    public static Animation getFollowAnimation(WeShopPersonalCenterView v) { return v.followAnimation; }
    public static TextView getFollowerCountView(WeShopPersonalCenterView v) { return v.followerCountView; }
    public static boolean isReloadOnReturn(WeShopPersonalCenterView v) { return v.reloadOnReturn; }
    public static void setReloadOnReturn(WeShopPersonalCenterView v, boolean reload) { v.reloadOnReturn = reload; }
    public static PullTracker getPullTracker(WeShopPersonalCenterView v) { return v.pullTracker; }
    public static View getRefreshHint(WeShopPersonalCenterView v) { return v.refreshHint; }
    public static View getHeaderView(WeShopPersonalCenterView v) { return v.headerView; }

    /** Follows the owner, or unfollows when already following. */
    static final class FollowButtonClickListener implements View.OnClickListener {
        private final WeShopPersonalCenterView view;

        FollowButtonClickListener(WeShopPersonalCenterView view) {
            this.view = view;
        }

        @Override
        public void onClick(View button) {
            // Branches on the current followed flag, and the request runs on a new plain thread.
            if (view.shopInfo.followed)
                new Thread(new UnfollowOwnerRunnable(view)).start();
            else
                new Thread(new FollowOwnerRunnable(view)).start();
        }
    }

    /**
     * Each tab button carries its own index, fixed when bind creates the listeners.
     */
    static final class TabClickListener implements View.OnClickListener {
        private final WeShopPersonalCenterView view;
        private final int tab;

        TabClickListener(WeShopPersonalCenterView view, int tab) {
            this.view = view;
            this.tab = tab;
        }

        @Override
        public void onClick(View button) {
            showTab(view, tab);
        }
    }

    /** At the list's end, loads the next page unless the last one is in or a page is loading. */
    static final class PageScrollListener implements AbsListView.OnScrollListener {
        private final WeShopPersonalCenterView view;

        PageScrollListener(WeShopPersonalCenterView view) {
            this.view = view;
        }

        @Override
        public void onScroll(AbsListView list, int firstVisible, int visibleCount, int totalCount) {
            // totalCount > 0 keeps an empty list from paging. With 10 rows and rows 6 to 9 on
            // screen, 6 + 4 >= 10 triggers a load. isShowing blocks a second request while a load
            // started through startLoading is still running.
            if (totalCount > 0 && firstVisible + visibleCount >= totalCount && !view.listView.isLastPage && !view.progressDialog.isShowing())
                loadNextPage(view);
        }

        @Override
        public void onScrollStateChanged(AbsListView list, int state) {
        }
    }
}
