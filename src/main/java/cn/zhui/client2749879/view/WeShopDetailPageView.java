/*
 * Fills an inflated product page in bindData: picture, title, price, a quantity picker from 1 to
 * 99, buy, add-to-cart, cart, share, shop, owner, creator, contact, up to three links, the like
 * icon and likers, and a comments and description tab pair. Most clicks go to listener objects
 * built with this view, which read and write its state through the static accessors. Two
 * AsyncTasks are kept: the cart-count load started at the end of bindData and the add-to-cart
 * post. Detaching from the window calls the cancel listener built in bindData. picturesView builds
 * a separate screen of the product's pictures.
 */
package cn.zhui.client2749879.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.MyApplication;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.MyRange;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CancelTasksListener;
import unnamed.CartCountTask;
import unnamed.CommentAdapter;
import unnamed.FirstLinkClickListener;
import unnamed.CreatorHomepageClickListener;
import unnamed.OwnerHomepageClickListener;
import unnamed.LikerAdapter;
import unnamed.ItemInfoResult;
import unnamed.LikeClickListener;
import unnamed.LoadingDialog;
import unnamed.MoreCommentsClickListener;
import unnamed.BuyClickListener;
import unnamed.ContactClickListener;
import unnamed.PicturesClickListener;
import unnamed.PriceChangeListener;
import unnamed.CommentPostClickListener;
import unnamed.SecondLinkClickListener;
import unnamed.ShareClickListener;
import unnamed.ShopCartAddTask;
import unnamed.ShopHomeClickListener;
import unnamed.ThirdLinkClickListener;

import java.util.ArrayList;

/** A product's page: pictures, price and quantity, buying, the shop, likes and comments. */
public class WeShopDetailPageView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private ItemInfoResult detail;
    /**
     * Created without a looper, so it is bound to the thread that constructs the view; showMessage
     * posts its dialogs through it.
     */
    private final Handler handler = new Handler();
    private Dialog progressDialog;
    /**
     * Kept so code outside the class can reach the running tasks through getLoadTask and
     * getPostTask.
     */
    private AsyncTask loadTask;
    private AsyncTask postTask;
    /**
     * Built in bindData; it stays null if the view is detached before bindData, which
     * onDetachedFromWindow checks.
     */
    private CancelTasksListener cancelListener;
    private String replyPrefix;
    /**
     * Reply target of the next comment, set from outside through the setters; 0 until then.
     */
    private long replyCommentId;
    private long replyUserId;
    private CommentAdapter commentAdapter;
    private LikerAdapter likerAdapter;

    public WeShopDetailPageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.shop_detail, this);
    }

    public void bindData(final BaseActivity activity, ActionItem actionItem, ItemInfoResult detail) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.detail = detail;
        progressDialog = LoadingDialog.create(activity);
        cancelListener = new CancelTasksListener(this);
        ItemInfoResult.Product product = detail.product;
        activity.setHeaderTitle(product.title, null);
        ImageView image = findViewById(R.id.shop_detail_image);
        // Only the first picture is shown here, scaled to the screen width with 0 passed as the
        // height; with no pictures the image stays empty.
        if (product.imageUrls.size() > 0)
            activity.imageLoader.loadImage(activity, product.imageUrls.get(0), image, activity.screenWidth, 0, null, 0);
        image.setOnClickListener(new PicturesClickListener(this));
        text(R.id.shop_detail_title, product.title);
        // The currency symbol followed by the amount with two decimals: 12.5 shows as 12.50 after
        // the symbol.
        text(R.id.shop_detail_price, product.price.currencySymbol + String.format("%.2f", product.price.amount));
        MyRange picker = getQuantityPicker(this);
        picker.setMinValue(1);
        picker.setMaxValue(99);
        picker.setValueListener(new PriceChangeListener(this));
        picker.setValue(1);
        findViewById(R.id.shop_detail_buy).setOnClickListener(new BuyClickListener(this));
        // The task is kept in postTask so it can be reached later; the quantity is read at the
        // moment of the click.
        findViewById(R.id.shop_detail_add).setOnClickListener(v -> postTask = new ShopCartAddTask(this, getQuantityPicker(this).getValue()).execute());
        // Reads this.detail when clicked, not the detail passed to this call.
        findViewById(R.id.shop_detail_cart).setOnClickListener(v -> ActionDispatcher.dispatch(activity, this.detail.cartAction, null));
        findViewById(R.id.shop_detail_share).setOnClickListener(new ShareClickListener(this));
        // text returns the view, so the shop name gets its click listener in the same step.
        text(R.id.shop_detail_shop, detail.shop.name).setOnClickListener(new ShopHomeClickListener(this));
        findViewById(R.id.shop_detail_owner).setOnClickListener(new OwnerHomepageClickListener(this));
        findViewById(R.id.shop_detail_creator).setOnClickListener(new CreatorHomepageClickListener(this));
        findViewById(R.id.shop_detail_contact).setOnClickListener(new ContactClickListener(this));
        int[] linkIds = { R.id.shop_detail_link1, R.id.shop_detail_link2, R.id.shop_detail_link3 };
        View.OnClickListener[] linkListeners = { new FirstLinkClickListener(this), new SecondLinkClickListener(this), new ThirdLinkClickListener(this) };
        // Link i is shown only if the detail has an entry i: with two links the third is hidden,
        // and entries after the third are never shown.
        for (int i = 0; i < 3; i++) {
            TextView link = findViewById(linkIds[i]);
            link.setVisibility(i < detail.links.size() ? View.VISIBLE : View.GONE);
            if (i < detail.links.size()) {
                link.setText(detail.links.get(i).title);
                link.setOnClickListener(linkListeners[i]);
            }
        }
        getLikeIcon(this).setImageResource(product.liked ? R.drawable.shop_liked : R.drawable.shop_unliked);
        getLikeIcon(this).setOnClickListener(new LikeClickListener(this));
        updateLikeCount(this);
        getLikerPanel(this).setVisibility(product.likers.size() > 0 ? View.VISIBLE : View.GONE);
        // The panel shows whenever there are likers, but the more button appears only above 6
        // likes, judged by likeCount and not by the list's size.
        getMoreLikersButton(this).setVisibility(product.likeCount > 6 ? View.VISIBLE : View.GONE);
        likerAdapter = new LikerAdapter(this, product.likers);
        getLikerGrid(this).setAdapter(likerAdapter);
        text(R.id.shop_detail_info, product.description);
        findViewById(R.id.shop_detail_tab_comments).setOnClickListener(v -> setTab(0));
        findViewById(R.id.shop_detail_tab_info).setOnClickListener(v -> setTab(1));
        commentAdapter = new CommentAdapter(this, detail.comments.list);
        getCommentList(this).setAdapter(commentAdapter);
        findViewById(R.id.shop_detail_more_comments).setOnClickListener(new MoreCommentsClickListener(this));
        findViewById(R.id.shop_detail_comment_send).setOnClickListener(new CommentPostClickListener(this));
        // Started last, after every view it is handed exists; it gets the cart badge and no
        // adapter.
        loadTask = new CartCountTask(activity, getCartBadge(this), null).execute();
    }

    /**
     * Sets a child's text and returns that child for chaining.
     */
    private TextView text(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        return view;
    }

    /** 0 shows the comments, 1 the product's description. */
    public void setTab(int tab) {
        // Any value other than 0 or 1 hides both panels.
        findViewById(R.id.shop_detail_comment_panel).setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.shop_detail_info).setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Does anything only after bindData has run.
        if (cancelListener != null)
            cancelListener.onCancel();
    }

    /** The pictures screen (type 200002): the pictures one under another. */
    public static View picturesView(BaseActivity activity, ArrayList<String> pictures) {
        // Each picture gets a square slot as wide as the screen, loaded at that size and stacked
        // in a scrolling column; an empty list gives an empty scroll view.
        ScrollView scroll = new ScrollView(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String url : pictures) {
            ImageView image = new ImageView(activity);
            list.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, activity.screenWidth);
            activity.imageLoader.loadImage(activity, url, image, activity.screenWidth, activity.screenWidth, null, 0);
        }
        scroll.addView(list);
        return scroll;
    }

    public static BaseActivity getActivity(WeShopDetailPageView view) {
        return view.activity;
    }

    public static ItemInfoResult getDetail(WeShopDetailPageView view) {
        return view.detail;
    }

    public static ActionItem getActionItem(WeShopDetailPageView view) {
        return view.actionItem;
    }

    public static Handler getUiHandler(WeShopDetailPageView view) {
        return view.handler;
    }

    public static Dialog getProgressDialog(WeShopDetailPageView view) {
        return view.progressDialog;
    }

    public static void showMessage(WeShopDetailPageView view, final BaseActivity activity, final String message) {
        // Posting lets callers on a background thread show the dialog on the handler's thread; its
        // only button is OK, which closes it.
        view.handler.post(() -> new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message).setPositiveButton(R.string.sOK, null).show());
    }

    public static AsyncTask getLoadTask(WeShopDetailPageView view) {
        return view.loadTask;
    }

    public static AsyncTask getPostTask(WeShopDetailPageView view) {
        return view.postTask;
    }

    public static EditText getCommentInput(WeShopDetailPageView view) {
        return (EditText) view.findViewById(R.id.shop_detail_comment_input);
    }

    public static InputMethodManager getInputManager(WeShopDetailPageView view) {
        // Looked up from the activity on every call, so bindData must have set the activity.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static String getReplyPrefix(WeShopDetailPageView view) {
        return view.replyPrefix;
    }

    public static long getReplyCommentId(WeShopDetailPageView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopDetailPageView view, long id) {
        view.replyCommentId = id;
    }

    public static long getReplyUserId(WeShopDetailPageView view) {
        return view.replyUserId;
    }

    public static void setReplyUserId(WeShopDetailPageView view, long uid) {
        view.replyUserId = uid;
    }

    /** The product that comments are about. */
    public static long getCommentTarget(WeShopDetailPageView view) {
        return view.detail.product.id;
    }

    public static ListView getCommentList(WeShopDetailPageView view) {
        return (ListView) view.findViewById(R.id.shop_detail_comments);
    }

    public static CommentAdapter getCommentAdapter(WeShopDetailPageView view) {
        return view.commentAdapter;
    }

    public static void setCommentAdapter(WeShopDetailPageView view, CommentAdapter adapter) {
        view.commentAdapter = adapter;
    }

    public static View getLikerPanel(WeShopDetailPageView view) {
        return view.findViewById(R.id.shop_detail_likers);
    }

    public static GridView getLikerGrid(WeShopDetailPageView view) {
        return (GridView) view.findViewById(R.id.shop_detail_liker_grid);
    }

    public static LikerAdapter getLikerAdapter(WeShopDetailPageView view) {
        return view.likerAdapter;
    }

    public static void setLikerAdapter(WeShopDetailPageView view, LikerAdapter adapter) {
        view.likerAdapter = adapter;
    }

    public static View getMoreLikersButton(WeShopDetailPageView view) {
        return view.findViewById(R.id.shop_detail_more_likers);
    }

    public static ImageView getLikeIcon(WeShopDetailPageView view) {
        return (ImageView) view.findViewById(R.id.shop_detail_like);
    }

    public static void updateLikeCount(WeShopDetailPageView view) {
        ((TextView) view.findViewById(R.id.shop_detail_like_count)).setText(String.valueOf(view.detail.product.likeCount));
    }

    public static TextView getTotalPriceText(WeShopDetailPageView view) {
        return (TextView) view.findViewById(R.id.shop_detail_total);
    }

    public static MyRange getQuantityPicker(WeShopDetailPageView view) {
        return (MyRange) view.findViewById(R.id.shop_detail_quantity);
    }

    public static double getUnitPrice(WeShopDetailPageView view) {
        return view.detail.product.price.amount;
    }

    public static TextView getCartBadge(WeShopDetailPageView view) {
        return (TextView) view.findViewById(R.id.shop_detail_cart_count);
    }

    /** Back at the front, the badge shows the count that the cart keeps current. */
    public static void showCartCount(WeShopDetailPageView view) {
        // cartCount is a static field on MyApplication shared by all screens; 0 or less hides the
        // badge.
        getCartBadge(view).setText("" + MyApplication.cartCount);
        getCartBadge(view).setVisibility(MyApplication.cartCount > 0 ? VISIBLE : GONE);
    }
}
