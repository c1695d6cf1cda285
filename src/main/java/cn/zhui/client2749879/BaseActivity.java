/*
 * Hosts every content view of the app in one layout. onCreate wires the header, back button,
 * swipe-back layout, tab bar and overlay, then reads the ActionItem and InnerItem extras and shows
 * sibling actions as tabs. It next asks createContent, which subclasses override, for the body,
 * and adds the side menu last. Content views register through addBundleSaver,
 * addActivityResultListener and the public helper fields so the lifecycle callbacks below can
 * reach them. Choosing another tab slides the marker, then dispatches that action and finishes
 * this screen.
 */
package cn.zhui.client2749879;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2749879.view.ActionView;
import cn.zhui.client2749879.view.BaseMenuBar;
import cn.zhui.client2749879.view.WeShopReceiverAddressAddView;
import cn.zhui.client2749879.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2749879.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2749879.view.WeShopSelectCityView;

import cn.zhui.client2749879.component.LayoutRelative;
import cn.zhui.client2749879.view.WeShopLoginView;
import cn.zhui.client2749879.view.WeShopUserInfoView;
import cn.zhui.client2749879.view.ModulePageView;

import cn.zhui.client2749879.view.WeShopFriendDynamicView;
import cn.zhui.client2749879.view.WeShopPersonalCenterView;
import cn.zhui.client2749879.view.WeShopAlbumCoverView;
import cn.zhui.client2749879.view.WeShopCommentListView;
import cn.zhui.client2749879.view.WeShopMessageHistroyListView;
import cn.zhui.client2749879.view.WeShopMessageLastListView;
import cn.zhui.client2749879.view.WeiboDetailPageView;
import cn.zhui.client2749879.view.WeShopCartView;
import cn.zhui.client2749879.view.WeShopDetailPageView;
import cn.zhui.client2749879.view.WeShopShopHomeView;
import unnamed.CartResult;
import unnamed.ItemInfoResult;
import unnamed.ActionClickListener;
import unnamed.ActivityTouchCallback;
import unnamed.TabBarTouchListener;
import unnamed.ActionDispatcher;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ActivityResultListener;
import unnamed.TabSlideTask;
import unnamed.BundleSaver;
import unnamed.CommentResponse;
import unnamed.DetailData;
import unnamed.FinishClickListener;
import unnamed.HideViewClickListener;
import unnamed.HomePage;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.PositionClickListener;
import unnamed.SelectedPhoto;

/**
 * The screen that hosts the app's views: a header with back and action buttons, and the view
 * that the intent's extras name, created and bound here.
 */
public class BaseActivity extends Activity {
    /**
     * The action that opened this screen; it is never null after onCreate, which substitutes an
     * empty ActionItem.
     */
    public ActionItem actionItem;
    /**
     * The item the action came from, which may be null; its action group supplies the tabs.
     */
    public InnerItem innerItem;
    /**
     * Run by the header's action button and the menu's action row; this class assigns it only in
     * setHeaderTitle.
     */
    public ActionHandler actionHandler;
    public ImageLoader imageLoader;
    public ViewGroup contentLayout;
    public View overlayView;
    /**
     * The display width in pixels; tab widths and the menu's width derive from it.
     */
    public int screenWidth;
    /** The state saved before this screen was recreated, for its views to restore. */
    public Bundle savedState;
    private TextView titleView;
    private Button actionButton;
    /**
     * Every activity result is passed to each of these, in the order they were added.
     */
    private final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
    /**
     * Each saver writes its state into the outgoing bundle in onSaveInstanceState.
     */
    private final ArrayList<BundleSaver> bundleSavers = new ArrayList<BundleSaver>();
    /**
     * Stays null unless tabs are shown, and selectItem does nothing while it is null.
     */
    private ArrayList<ActionItem> siblings;
    /**
     * Index of the tab that matches this screen's action; it stays 0 if no sibling matches.
     */
    private int selectedTab;
    private int tabWidth;
    private View tabIndicator;
    /**
     * True while the tab marker slides, and selectItem ignores taps during that time.
     */
    private boolean animating;
    /**
     * The sibling to open once the slide ends.
     */
    private ActionItem pendingItem;
    private BaseMenuBar menuBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because content views are built later in this method and read it themselves.
        savedState = savedInstanceState;
        setContentView(R.layout.base);
        // Must be read before showTabs and createContent, which both use it.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        imageLoader = new ImageLoader();
        titleView = findViewById(R.id.base_title);
        actionButton = findViewById(R.id.base_action);
        actionButton.setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.base_back).setOnClickListener(new FinishClickListener(this));
        contentLayout = findViewById(R.id.base_content);
        // The content container must be a LayoutRelative, or this cast throws.
        touchLayout = (LayoutRelative) contentLayout;
        touchLayout.touchCallback = new ActivityTouchCallback(this);
        // A completed swipe closes the screen.
        touchLayout.scrollListener = this::finish;
        findViewById(R.id.base_tab_bar).setOnTouchListener(new TabBarTouchListener(this));
        overlayView = findViewById(R.id.base_overlay);
        overlayView.setOnClickListener(new HideViewClickListener(this));

        Intent intent = getIntent();
        actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
        innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
        // Lets the rest of the class read actionItem's fields without null checks.
        if (actionItem == null)
            actionItem = new ActionItem();
        // Passing no handler hides the action button until a content view supplies one.
        setHeaderTitle(actionItem.title, null);
        // Tabs appear only for a group of two or more actions; a single action gets no tab bar.
        if (innerItem != null && innerItem.actionGroup != null && innerItem.actionGroup.items.size() > 1)
            showTabs(innerItem.actionGroup.items);
        // A null result leaves the content area empty.
        View content = createContent(intent);
        if (content != null)
            contentLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Built after createContent, so menuItems() sees any header handler a content view set
        // while it was being built.
        menuBar = new BaseMenuBar(this, imageLoader, menuItems(), getString(R.string.app_name), findViewById(R.id.base_menu));
        // The lambda reads actionHandler when tapped, so it runs whatever handler is current at
        // that moment.
        menuBar.actionListener = () -> actionHandler.execute();
        ((ViewGroup) overlayView.getParent()).addView(menuBar, new ViewGroup.LayoutParams(screenWidth * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The view that the intent names: by the extra that holds its data, else by the action's type. */
    protected View createContent(Intent intent) {
        // Extras are tested first and the first match wins; for example, an intent with
        // "ApiFormShowList" gets an ActionView whatever its action type.
        if (intent.hasExtra("ApiFormShowList")) {
            ActionView view = new ActionView(this);
            view.bindItem(this, actionItem, (ActionResult) intent.getSerializableExtra("ApiFormShowList"), intent.getIntExtra("ShareType", 0));
            return view;
        }
        // These action types are tested before the "HomePage" and later extras, so an intent with
        // both goes to the type's view.
        if (actionItem.actionType == 210)
            return new WeShopReceiverAddressMgtView(this, intent);
        if (actionItem.actionType == 200004)
            return new WeShopReceiverAddressDetailView(this, intent);
        if (actionItem.actionType == 211 || actionItem.actionType == 213)
            return new WeShopReceiverAddressAddView(this, intent);
        if (actionItem.actionType == 200005)
            return new WeShopSelectCityView(this, intent);
        if (actionItem.actionType == 320)
            return new WeShopLoginView(this);
        if (actionItem.actionType == 321)
            return new WeShopUserInfoView(this);
        if (actionItem.actionType == 300)
            return new ModulePageView(this);
        // From here on, the extras decide, and each view is bound with its deserialized payload.
        if (intent.hasExtra("HomePage")) {
            WeShopPersonalCenterView personalCenter = new WeShopPersonalCenterView(this);
            personalCenter.bind(this, actionItem, (HomePage) intent.getSerializableExtra("HomePage"));
            return personalCenter;
        }
        // This is a flag rather than data, so it must be true and not merely present.
        if (intent.getBooleanExtra("FriendDynamic", false)) {
            WeShopFriendDynamicView friendDynamic = new WeShopFriendDynamicView(this);
            friendDynamic.bind(this);
            return friendDynamic;
        }
        if (intent.hasExtra("Comment")) {
            WeShopCommentListView comments = new WeShopCommentListView(this);
            comments.bind(this, actionItem, (CommentResponse) intent.getSerializableExtra("Comment"));
            return comments;
        }
        if (intent.hasExtra("WeShopItemInfo")) {
            WeShopDetailPageView detail = new WeShopDetailPageView(this);
            detail.bindData(this, actionItem, (ItemInfoResult) intent.getSerializableExtra("WeShopItemInfo"));
            return detail;
        }
        if (intent.hasExtra("ShopCartListInfo")) {
            WeShopCartView cart = new WeShopCartView(this);
            cart.setData(this, (CartResult) intent.getSerializableExtra("ShopCartListInfo"));
            return cart;
        }
        if (intent.hasExtra("LogisticInfo")) {
            cn.zhui.client2749879.view.WeShopLogisticView logistic = new cn.zhui.client2749879.view.WeShopLogisticView(this);
            logistic.setData(this, (unnamed.LogisticResult) intent.getSerializableExtra("LogisticInfo"));
            return logistic;
        }
        if (intent.hasExtra("WsOrderInfo")) {
            cn.zhui.client2749879.view.WeShopOrderSubmitView order = new cn.zhui.client2749879.view.WeShopOrderSubmitView(this);
            order.setData(this, (unnamed.OrderResult) intent.getSerializableExtra("WsOrderInfo"));
            return order;
        }
        // Handles types not matched above; an unknown type returns null and the content stays
        // empty.
        switch (actionItem.actionType) {
        case 200010:
            return new WeShopShopHomeView(this);
        case 200002:
            // The pictures arrive as a serialized ArrayList, and the cast is unchecked.
            return WeShopDetailPageView.picturesView(this, (ArrayList<String>) intent.getSerializableExtra("Pictures"));
        case 232: return new cn.zhui.client2749879.view.WeShopMyOrderView(this);
        case 200003: return new cn.zhui.client2749879.view.WeShopFinishView(this);
        case 382: return new cn.zhui.client2749879.view.WeShopOrderCartView(this);
        case 350:
            WeShopAlbumCoverView albums = new WeShopAlbumCoverView(this);
            // Unlike the other payloads, this list is Parcelable rather than Serializable.
            albums.bind(this, intent.<SelectedPhoto>getParcelableArrayListExtra("SelectedPics"));
            return albums;
        case 351:
            WeShopMessageHistroyListView history = new WeShopMessageHistroyListView(this);
            history.bind(this, actionItem);
            return history;
        case 352:
            WeShopMessageLastListView conversations = new WeShopMessageLastListView(this);
            conversations.bind(this);
            return conversations;
        case 354:
            WeiboDetailPageView detail = new WeiboDetailPageView(this);
            detail.bind(this, actionItem);
            return detail;
        case 310: return new cn.zhui.client2749879.view.CListView(this);
        case 311: return new cn.zhui.client2749879.view.CListFullView(this);
        case 312: return new cn.zhui.client2749879.view.CListGalleryView(this);
        case 313: return new cn.zhui.client2749879.view.CListGridImgTxtView(this);
        case 314: return new cn.zhui.client2749879.view.CListMapView(this);
        case 315: return new cn.zhui.client2749879.view.CShakeView(this);
        case 316: return new cn.zhui.client2749879.view.ContentShowView(this);
        }
        return null;
    }

    /** The sibling actions of the group this action was chosen from, as tabs. */
    private void showTabs(ArrayList<ActionItem> items) {
        siblings = items;
        LinearLayout tabs = findViewById(R.id.base_tabs);
        // The tabs share the width equally; for example, 1080 pixels over 4 actions gives 270
        // each, and any remainder from integer division is left unused.
        tabWidth = screenWidth / items.size();
        for (int i = 0; i < items.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(items.get(i).title);
            tab.setGravity(android.view.Gravity.CENTER);
            // Each tab reports its own index, which selectItem receives as position.
            tab.setOnClickListener(new PositionClickListener(this, i));
            tabs.addView(tab, new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            // A sibling matches only if its type, id, param and title all equal this screen's; if
            // several match, the last one wins.
            if (items.get(i).actionType == actionItem.actionType && items.get(i).actionId == actionItem.actionId && items.get(i).actionParam.equals(actionItem.actionParam) && items.get(i).title.equals(actionItem.title))
                selectedTab = i;
        }
        findViewById(R.id.base_tab_bar).setVisibility(View.VISIBLE);
        tabIndicator = findViewById(R.id.base_tab_indicator);
        tabIndicator.getLayoutParams().width = tabWidth;
        // Places the marker under the selected tab without animation; for example, tab 2 with
        // width 270 sits at x = 540.
        tabIndicator.setTranslationX(selectedTab * tabWidth);
    }

    /** Opens the sibling at position in place of this screen, after sliding the tab marker to it. */
    public void selectItem(int position, boolean animate) {
        // Ignores the tap during a slide, when there are no tabs, or on the current tab.
        if (animating || siblings == null || position == selectedTab)
            return;
        // Signed pixel distance, where a positive value means moving right.
        int distance = (position - selectedTab) * tabWidth;
        // Updated before the slide so that later taps compare against the new position.
        selectedTab = position;
        pendingItem = siblings.get(position);
        // The task gets the total distance and a step of one eighth of a tab plus one, signed by
        // direction. For example, with width 270 and two tabs to the right it gets 540 and 34.
        // Without animation, setAnimating(false) opens the item at once.
        if (animate && distance != 0)
            new TabSlideTask(this).execute((Object[]) new Integer[] { Math.abs(distance), distance > 0 ? tabWidth / 8 + 1 : -(tabWidth / 8 + 1) });
        else
            setAnimating(this, false);
    }

    /**
     * Passing false opens the pending sibling, clears it so it opens only once, and finishes this
     * screen so the sibling takes its place.
     */
    public static void setAnimating(BaseActivity activity, boolean isAnimating) {
        activity.animating = isAnimating;
        if (!isAnimating && activity.pendingItem != null) {
            ActionDispatcher.dispatch(activity, activity.pendingItem, activity.innerItem);
            activity.pendingItem = null;
            activity.finish();
        }
    }

    /**
     * Moves the marker by delta pixels, as one step of a slide.
     */
    public static void animateStep(BaseActivity activity, int delta) {
        activity.tabIndicator.setTranslationX(activity.tabIndicator.getTranslationX() + delta);
    }

    public void addBundleSaver(BundleSaver saver) {
        bundleSavers.add(saver);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Savers run after the framework has saved the view state, in the order they were added.
        for (BundleSaver saver : bundleSavers)
            saver.saveState(outState);
    }

    /** Shows the title; with a handler, the header's action button runs it. */
    public void setHeaderTitle(String title, ActionHandler handler) {
        titleView.setText(title);
        actionHandler = handler;
        // GONE rather than INVISIBLE, so a hidden button takes no header space.
        actionButton.setVisibility(handler == null ? View.GONE : View.VISIBLE);
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Iterates over a copy so a listener may add or remove listeners during the call without a
        // ConcurrentModificationException.
        for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners))
            listener.onActivityResult(requestCode, resultCode, data);
    }

    /** The content's layout, which a swipe to the right takes back; a view that needs the swipes turns that off. */
    public LayoutRelative touchLayout;
    /** Shown in image views until their image arrives. */
    public Object placeholder = R.color.image_placeholder;
    /** What an image shows until it arrives (the image loader's placeholder). */
    public Object imageOptions;
    /**
     * These three stay null unless a content view sets them, and the callbacks below check for
     * null before using them.
     */
    public unnamed.ContentMenuHelper menuHelper;
    public unnamed.CListMapPauser mapPauser;
    public unnamed.CListMapStateHelper mapStateHelper;

    /** A list view's result: its title, when the server gives one, heads the screen. */
    public void onResultLoaded(unnamed.LoadResult result) {
        // A null, missing or empty title keeps the current header title.
        if (result != null && result.title != null && !result.title.equals(""))
            titleView.setText(result.title);
    }

    public void removeActivityResultListener(ActivityResultListener listener) {
        resultListeners.remove(listener);
    }

    /** A post's detail has arrived: its title goes to the header. */
    public void onDetailLoaded(DetailData detail) {
        // Because no handler is passed, this also hides the header's action button.
        setHeaderTitle(detail.title, null);
    }

    /** The menu's rows: home, the home page's actions, the screen's header action when it has one, feedback and logout. */
    private ArrayList<ActionItem> menuItems() {
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        // Both lists begin with row 100, and the extra row 102 is added only when a header handler
        // exists.
        int[] fixed = actionHandler == null ? new int[] { 100, 101, 105 } : new int[] { 100, 102, 101, 105 };
        for (int type : fixed) {
            ActionItem item = new ActionItem();
            item.actionType = type;
            items.add(item);
        }
        // The home actions are inserted at index 1, right after the first fixed row. For example,
        // two home actions with a handler give 100, home1, home2, 102, 101, 105.
        items.addAll(1, main.homeActions());
        return items;
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        if (menuHelper != null)
            menuHelper.updateMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Short-circuits, so the framework's handling runs only when there is no helper or the
        // helper did not consume the item.
        return menuHelper != null && menuHelper.view.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first child is checked, because that is where onCreate puts the content.
        if (contentLayout.getChildAt(0) instanceof WeShopDetailPageView)
            WeShopDetailPageView.showCartCount((WeShopDetailPageView) contentLayout.getChildAt(0));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null unless a content view registered a pauser.
        if (mapPauser != null)
            mapPauser.pause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        if (mapStateHelper != null)
            mapStateHelper.restoreState(state);
    }

    /** A touch on the screen's content closes the menu when it is open. */
    public void onContentTouched() {
        // toggle() both opens and closes the menu, so it is called only while the menu is visible.
        if (menuBar.getVisibility() == View.VISIBLE)
            menuBar.toggle();
    }
}
