/*
 * Shows one post in a scrolling page whose whole layout is built in code by bind. bind then shows
 * a progress dialog and starts loadTask on a new thread. The loading side calls showHtml, which on
 * the UI thread shows any HTML and triggers the load and update callbacks. showDetail and
 * selectTab post WeiboDetailBinder to fill the views from the stored detail. Comments and forwards
 * are two tabs sharing one list view. Each tab has its own adapter, next-page counter and
 * load-more action, and the current tab picks which set is used. Almost all state is reached by
 * the other classes through static getters and setters, so the order in which they set detail and
 * the adapters matters for what selectTab shows.
 */
package cn.zhui.client2749879.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.ActionItem;
import unnamed.DetailData;
import unnamed.DetailListAdapter;
import unnamed.DetailListResult;
import unnamed.DetailTextPart;
import unnamed.HtmlLoadRunnable;
import unnamed.ListResult;
import unnamed.LoadCallback;
import unnamed.LoadingDialog;
import unnamed.UpdateCallback;
import unnamed.WeiboDetailBinder;
import unnamed.WeiboDetailLoadCallback;
import unnamed.WeiboDetailUpdateCallback;
import unnamed.WeiboOptionClickListener;

import java.util.ArrayList;

/** A post: author, text, image or forwarded post, counts, the comment and forward lists, and its buttons. */
public class WeiboDetailPageView extends ScrollView {
    /**
     * Set by the constructor. The helper builders use this field, not the activity passed to bind.
     */
    private BaseActivity activity;
    private ActionItem actionItem;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog progressDialog;
    /**
     * Only stored here. Other classes read and set it through isLoading and setLoading.
     */
    private boolean loading;
    private final Runnable loadTask = new HtmlLoadRunnable(this);
    private final LoadCallback loadCallback = new WeiboDetailLoadCallback(this);
    private final UpdateCallback updateCallback = new WeiboDetailUpdateCallback(this);
    /**
     * null until set through setDetail. showDetail posts whatever is stored at the time of the
     * call.
     */
    private DetailData detail;
    private DetailListResult listResult;
    /**
     * 1 is the comment tab and 2 the forward tab. getListType, getCurrentTab and getListSource all
     * follow it.
     */
    private int currentTab = 1;
    /**
     * Next-page counters for the two tabs, starting at 2. They change only through their static
     * setters.
     */
    private int firstListPage = 2;
    private int secondListPage = 2;
    private DetailListAdapter firstTabAdapter;
    private DetailListAdapter secondTabAdapter;
    /**
     * Actions that the load-more row continues for each tab, chosen by getListSource from
     * currentTab.
     */
    private ActionItem firstTabMoreAction;
    private ActionItem secondTabMoreAction;
    private ImageView avatarView, postImageView, forwardedImageView;
    private TextView nameView, dateView, hitCountView, commentCountView, forwardedNameView, forwardedCommentCountView, forwardedHitCountView;
    private LinearLayout contentLayout, forwardedContentLayout, forwardedLayout;
    private WebView webView;
    private ListView listView;
    private Button commentButton, forwardButton, shareButton;

    /**
     * Builds no children. bind must run before any getter that returns a child view, or that
     * getter returns null.
     */
    public WeiboDetailPageView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Builds the page top to bottom: author row, text, hidden web view, post image, forwarded
     * block, buttons, tab counts and list. It then shows the progress dialog and starts loadTask,
     * so loading begins only after every view it may fill exists.
     */
    public void bind(BaseActivity activity, ActionItem item) {
        actionItem = item;
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(12, 12, 12, 12);
        LinearLayout author = new LinearLayout(activity);
        avatarView = new ImageView(activity);
        // The avatar is a 48 dp square, converted to pixels for this screen.
        int avatar = unnamed.DisplayUtil.dipToPx(activity, 48);
        author.addView(avatarView, new LinearLayout.LayoutParams(avatar, avatar));
        nameView = text(author, R.id.weibo_name);
        nameView.setPadding(12, 0, 12, 0);
        dateView = text(author, R.id.weibo_date);
        page.addView(author);
        contentLayout = vertical(page);
        webView = new WebView(activity);
        // Stays hidden unless showHtml receives non-empty HTML.
        webView.setVisibility(GONE);
        page.addView(webView);
        postImageView = new ImageView(activity);
        postImageView.setId(R.id.weibo_image);
        page.addView(postImageView);
        forwardedLayout = vertical(page);
        forwardedLayout.setBackgroundColor(getResources().getColor(R.color.weibo_forwarded));
        forwardedNameView = text(forwardedLayout, R.id.weibo_forwarded_name);
        forwardedContentLayout = vertical(forwardedLayout);
        forwardedImageView = new ImageView(activity);
        forwardedLayout.addView(forwardedImageView);
        LinearLayout forwardedCounts = new LinearLayout(activity);
        // Id 0 makes text() leave the view without an id, so these counts are reached only through
        // their getters.
        forwardedHitCountView = text(forwardedCounts, 0);
        forwardedCommentCountView = text(forwardedCounts, 0);
        forwardedLayout.addView(forwardedCounts);
        LinearLayout buttons = new LinearLayout(activity);
        commentButton = button(buttons, R.id.weibo_comment, R.string.WeiboComment);
        forwardButton = button(buttons, R.id.weibo_forward, R.string.WeiboForward);
        shareButton = button(buttons, R.id.weibo_share, R.string.WeiboShare);
        page.addView(buttons);
        LinearLayout tabs = new LinearLayout(activity);
        // The two count labels act as tab headers, and selectTab colours the active one.
        commentCountView = text(tabs, R.id.weibo_comment_count);
        commentCountView.setPadding(0, 12, 24, 12);
        hitCountView = text(tabs, R.id.weibo_hit_count);
        hitCountView.setPadding(0, 12, 24, 12);
        page.addView(tabs);
        // The list sits inside a ScrollView, so its height is set to the sum of its rows by
        // setListViewHeightBasedOnChildren.
        listView = new ListView(activity);
        listView.setId(R.id.weibo_list);
        page.addView(listView);
        addView(page);
        progressDialog = LoadingDialog.create(activity);
        // Shown before the thread starts so the dialog is up before loading can finish. Closing it
        // is left to the loading side through getProgressDialog.
        progressDialog.show();
        new Thread(loadTask).start();
    }

    private TextView text(ViewGroup parent, int id) {
        TextView view = new TextView(activity);
        // Id 0 means "no id". Any other value is applied.
        if (id != 0)
            view.setId(id);
        parent.addView(view);
        return view;
    }

    private LinearLayout vertical(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        parent.addView(layout);
        return layout;
    }

    private Button button(ViewGroup parent, int id, int text) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        // Zero width with weight 1 makes the three buttons share the row equally.
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** The server's message with its actions and, unless disabled, retry. */
    public void showErrorDialog(BaseActivity activity, ListResult status) {
        // Lists the server's actions first, then Retry. The listener receives choices, so a tapped
        // index maps to an action, or to Retry when it falls past the last action.
        ArrayList<CharSequence> items = new ArrayList<CharSequence>();
        for (ActionItem action : status.items)
            items.add(action.title);
        // retryDisabled drops the Retry choice, leaving only the server's actions.
        if (!status.retryDisabled)
            items.add(activity.getString(R.string.sRetry));
        CharSequence[] choices = items.toArray(new CharSequence[items.size()]);
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(choices, new WeiboOptionClickListener(this, status, activity, choices)).show();
    }

    /** A list inside the scrolling page is as tall as its rows. */
    public void setListViewHeightBasedOnChildren(ListView list) {
        // With no adapter the height is left as it was.
        ListAdapter adapter = list.getAdapter();
        if (adapter == null)
            return;
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // Each row is measured at most as wide as the larger of the view's width and the
            // screen width, which covers the view not being laid out yet (width 0). Height is left
            // unbounded.
            row.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), activity.screenWidth), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        // Rows plus the dividers between them. For example, rows of 100, 120 and 80 px with a 2 px
        // divider give 300 + 2 × 2 = 304. With zero rows the height is 0.
        params.height = height + list.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        list.setLayoutParams(params);
    }

    /** Called on the loading thread: the page's HTML, then the detail, on the UI thread. */
    public static void showHtml(final WeiboDetailPageView view, BaseActivity activity, final String html) {
        // Posted to the main handler because this is called from the loading thread and touches
        // views.
        view.handler.post(new Runnable() {
            public void run() {
                // html must not be null, or the equals call throws. An empty string keeps the web
                // view hidden.
                if (!html.equals("")) {
                    view.webView.setVisibility(VISIBLE);
                    view.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }
                // Runs after the HTML is loaded, with refreshWeiboDetail before onUpdate, all in
                // the same UI-thread task.
                view.loadCallback.refreshWeiboDetail();
                view.updateCallback.onUpdate();
            }
        });
    }

    public static void showDetail(WeiboDetailPageView view, BaseActivity activity) {
        // The detail is read when this call is made, not when the binder runs, so setDetail must
        // be called first.
        view.handler.post(new WeiboDetailBinder(view, view.detail, activity));
    }

    /** Shows tab 1 (comments) or 2 (forwards), built from the detail the first time. */
    public static void selectTab(WeiboDetailPageView view, int tab) {
        view.currentTab = tab;
        DetailListAdapter adapter = tab == 1 ? view.firstTabAdapter : view.secondTabAdapter;
        // The active tab's count label gets the highlight colour and the other gets the plain tab
        // colour.
        view.commentCountView.setTextColor(view.getResources().getColor(tab == 1 ? R.color.weibo_comment_count : R.color.weibo_tab));
        view.hitCountView.setTextColor(view.getResources().getColor(tab == 2 ? R.color.weibo_comment_count : R.color.weibo_tab));
        // A tab without an adapter clears the list and binds the detail again, which is where the
        // tab's adapter is expected to come from. Once an adapter exists, switching tabs only
        // swaps adapters and re-measures.
        if (adapter == null) {
            view.listView.setAdapter(null);
            showDetail(view, view.activity);
        } else {
            view.listView.setAdapter(adapter);
            view.setListViewHeightBasedOnChildren(view.listView);
        }
    }

    /** One line per part of the text, in place of what the layout showed. */
    public static void bindTextParts(WeiboDetailPageView view, ArrayList<DetailTextPart> parts, ViewGroup layout) {
        // Replaces the layout's children with one plain TextView per part, in list order.
        layout.removeAllViews();
        for (DetailTextPart part : parts)
            view.text(layout, 0).setText(part.text);
    }

    public static BaseActivity getHostActivity(WeiboDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeiboDetailPageView view) {
        return view.actionItem;
    }

    public static Handler getHandler(WeiboDetailPageView view) {
        return view.handler;
    }

    public static Dialog getProgressDialog(WeiboDetailPageView view) {
        return view.progressDialog;
    }

    public static boolean isLoading(WeiboDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(WeiboDetailPageView view, boolean loading) {
        view.loading = loading;
    }

    public static Runnable getLoadTask(WeiboDetailPageView view) {
        return view.loadTask;
    }

    public static DetailData getDetail(WeiboDetailPageView view) {
        return view.detail;
    }

    public static void setDetail(WeiboDetailPageView view, DetailData detail) {
        view.detail = detail;
    }

    public static int getListType(WeiboDetailPageView view) {
        return view.currentTab;
    }

    /** The action whose list the load-more row continues. */
    public static ActionItem getListSource(WeiboDetailPageView view) {
        // Picks the current tab's load-more action. It may be null if that tab's setter was never
        // called.
        return view.currentTab == 1 ? view.firstTabMoreAction : view.secondTabMoreAction;
    }

    public static int getFirstListPage(WeiboDetailPageView view) {
        return view.firstListPage;
    }

    public static void setFirstListPage(WeiboDetailPageView view, int page) {
        view.firstListPage = page;
    }

    public static int getSecondListPage(WeiboDetailPageView view) {
        return view.secondListPage;
    }

    public static void setSecondListPage(WeiboDetailPageView view, int page) {
        view.secondListPage = page;
    }

    public static DetailListResult getListResult(WeiboDetailPageView view) {
        return view.listResult;
    }

    public static void setListResult(WeiboDetailPageView view, DetailListResult result) {
        view.listResult = result;
    }

    public static DetailListAdapter getFirstTabAdapter(WeiboDetailPageView view) {
        return view.firstTabAdapter;
    }

    public static void setFirstTabAdapter(WeiboDetailPageView view, DetailListAdapter adapter) {
        view.firstTabAdapter = adapter;
    }

    public static DetailListAdapter getSecondTabAdapter(WeiboDetailPageView view) {
        return view.secondTabAdapter;
    }

    public static void setSecondTabAdapter(WeiboDetailPageView view, DetailListAdapter adapter) {
        view.secondTabAdapter = adapter;
    }

    public static void setFirstTabMoreAction(WeiboDetailPageView view, ActionItem action) {
        view.firstTabMoreAction = action;
    }

    public static void setSecondTabMoreAction(WeiboDetailPageView view, ActionItem action) {
        view.secondTabMoreAction = action;
    }

    public static int getCurrentTab(WeiboDetailPageView view) {
        return view.currentTab;
    }

    public static ListView getListView(WeiboDetailPageView view) {
        return view.listView;
    }

    public static ImageView getAvatarView(WeiboDetailPageView view) {
        return view.avatarView;
    }

    public static ImageView getPostImageView(WeiboDetailPageView view) {
        return view.postImageView;
    }

    public static ImageView getForwardedImageView(WeiboDetailPageView view) {
        return view.forwardedImageView;
    }

    public static TextView getNameView(WeiboDetailPageView view) {
        return view.nameView;
    }

    public static TextView getForwardedNameView(WeiboDetailPageView view) {
        return view.forwardedNameView;
    }

    public static TextView getDateView(WeiboDetailPageView view) {
        return view.dateView;
    }

    public static TextView getHitCountView(WeiboDetailPageView view) {
        return view.hitCountView;
    }

    public static TextView getCommentCountView(WeiboDetailPageView view) {
        return view.commentCountView;
    }

    public static TextView getForwardedCommentCountView(WeiboDetailPageView view) {
        return view.forwardedCommentCountView;
    }

    public static TextView getForwardedHitCountView(WeiboDetailPageView view) {
        return view.forwardedHitCountView;
    }

    public static ViewGroup getContentLayout(WeiboDetailPageView view) {
        return view.contentLayout;
    }

    public static ViewGroup getForwardedContentLayout(WeiboDetailPageView view) {
        return view.forwardedContentLayout;
    }

    public static View getForwardedLayout(WeiboDetailPageView view) {
        return view.forwardedLayout;
    }

    public static View getCommentButton(WeiboDetailPageView view) {
        return view.commentButton;
    }

    public static View getForwardButton(WeiboDetailPageView view) {
        return view.forwardButton;
    }

    public static View getShareButton(WeiboDetailPageView view) {
        return view.shareButton;
    }
}
