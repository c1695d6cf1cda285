/*
 * Builds the user center screen and wires each shortcut, filter and row to its own click listener,
 * each of which gets this view. The constructor starts loading the avatar on the main thread and
 * starts two background fetches, one for order counts and one for user data. bindEntry is called
 * later with an entry and its rows to attach the order shortcuts and the list of extra actions.
 * Other classes read and change the view's state through the static accessors, for example to
 * store the fetched UserData, fill the badge TextViews or record the last action type. showMessage
 * lets background threads show a dialog safely on the UI thread.
 */
package cn.zhui.client2749879.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.MyApplication;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.RoundImageView;
import unnamed.ActionItem;
import unnamed.AfterSaleClickListener;
import unnamed.AvatarLoadRunnable;
import unnamed.DismissClickListener;
import unnamed.FeedItem;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.OrderCountFetcher;
import unnamed.PendingPayClickListener;
import unnamed.PendingReceiveClickListener;
import unnamed.PendingShipClickListener;
import unnamed.ProfileClickListener;
import unnamed.ServiceEntryClickListener;
import unnamed.SettingsClickListener;
import unnamed.UserActionClickListener;
import unnamed.UserAvatarLoader;
import unnamed.UserData;
import unnamed.UserInfo;
import unnamed.UserInfoActivityResultHandler;
import unnamed.UserInfoFetcher;
import unnamed.UserInfoItemClickListener;

/** The user center: avatar, order counts, order and service shortcuts, filters, rows and settings. */
public class WeShopUserInfoView extends LinearLayout {
    private final BaseActivity activity;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread whatever thread
     * posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RoundImageView avatarView;
    private final View loadingView;
    private final View entryLayout;
    private final LinearLayout detailsLayout;
    /**
     * Registered with the activity so results of screens opened from here come back to it. The
     * same object is handed to UserInfoFetcher.
     */
    private final UserInfoActivityResultHandler resultHandler;
    /**
     * Stays null until setUserData is called, and getHideAccount falls back to "" in that case.
     */
    private UserData userData;
    private int lastActionType;

    public WeShopUserInfoView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.weshop_userinfo, this);
        avatarView = findViewById(R.id.wsu_avatar);
        loadingView = findViewById(R.id.wsu_loading);
        entryLayout = findViewById(R.id.wsu_entry);
        detailsLayout = findViewById(R.id.wsu_details);
        ((TextView) findViewById(R.id.wsu_name)).setText(getUser(this).name);
        findViewById(R.id.wsu_settings).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.wsu_filter3).setOnClickListener(new FilterType3ClickListener(this));
        findViewById(R.id.wsu_filter4).setOnClickListener(new FilterType4ClickListener(this));
        findViewById(R.id.wsu_filter5).setOnClickListener(new FilterType5ClickListener(this));
        findViewById(R.id.wsu_filter6).setOnClickListener(new FilterType6ClickListener(this));
        findViewById(R.id.wsu_filter8).setOnClickListener(new FilterType8ClickListener(this));
        findViewById(R.id.wsu_action).setOnClickListener(new UserActionClickListener(this));
        resultHandler = new UserInfoActivityResultHandler(this);
        activity.addActivityResultListener(resultHandler);
        // Posted rather than run directly, so the avatar load runs after the constructor has
        // finished.
        handler.post(new UserAvatarLoader(this));
        // Runs last, after all views and resultHandler are assigned, because the fetchers get this
        // view or its handler.
        refreshUserInfo(this);
    }

    /** Binds the entry's order and service shortcuts, its user's avatar and its rows. */
    public void bindEntry(FeedItem entry, ArrayList<ActionItem> details) {
        // Listeners are replaced on each call, so the latest entry decides where the shortcuts
        // lead.
        findViewById(R.id.wsu_pay).setOnClickListener(new PendingPayClickListener(this, entry));
        findViewById(R.id.wsu_ship).setOnClickListener(new PendingShipClickListener(this, entry));
        findViewById(R.id.wsu_receive).setOnClickListener(new PendingReceiveClickListener(this, entry));
        findViewById(R.id.wsu_aftersale).setOnClickListener(new AfterSaleClickListener(this, entry));
        findViewById(R.id.wsu_service).setOnClickListener(new ServiceEntryClickListener(this, entry));
        avatarView.setOnClickListener(new ProfileClickListener(this, entry));
        // The avatar for this entry is loaded on the UI thread through the main-thread handler.
        handler.post(new AvatarLoadRunnable(this, entry, avatarView));
        // Clears the previous rows so binding again does not stack duplicate rows.
        detailsLayout.removeAllViews();
        for (ActionItem detail : details) {
            TextView row = new TextView(activity);
            row.setText(detail.title);
            row.setTextSize(16);
            // Text size is in scaled pixels and padding in raw pixels, so the row spacing does not
            // scale with screen density.
            row.setPadding(24, 24, 24, 24);
            // Each row passes only its action type to its listener, not the whole ActionItem.
            row.setOnClickListener(new UserInfoItemClickListener(this, detail.actionType));
            detailsLayout.addView(row);
        }
    }

    /** Loads the order counts and the user center's data again. */
    public static void refreshUserInfo(WeShopUserInfoView view) {
        // The loading view is shown here. It is hidden elsewhere, since neither fetch result is
        // awaited.
        view.loadingView.setVisibility(View.VISIBLE);
        // The two fetches run on separate threads with no set order between them, so either may
        // finish first.
        new Thread(new OrderCountFetcher(view)).start();
        new Thread(new UserInfoFetcher(view.resultHandler)).start();
    }

    /** Moves the view sideways by px (one step of SlideAnimTask). */
    public static void offsetBy(WeShopUserInfoView view, int px) {
        // Adds to the current translation, so repeated calls move the view cumulatively. A
        // negative px moves it left.
        view.setTranslationX(view.getTranslationX() + px);
    }

    public static BaseActivity getHostActivity(WeShopUserInfoView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopUserInfoView view) {
        return view.handler;
    }

    /** Shows a message on the UI thread, from any thread. */
    public static void showMessage(final WeShopUserInfoView view, final BaseActivity activity, final String message) {
        // Safe to call from a worker thread because the dialog is built inside the posted task, on
        // the UI thread.
        view.handler.post(() -> new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
                .setPositiveButton(R.string.sOK, new DismissClickListener(view)).show());
    }

    public static UserInfo getUser(WeShopUserInfoView view) {
        // The view argument is unused, and every instance returns the same logged-in user.
        return MyApplication.loginUser;
    }

    public static ImageView getAvatarView(WeShopUserInfoView view) {
        return view.avatarView;
    }

    public static View getEntryLayout(WeShopUserInfoView view) {
        return view.entryLayout;
    }

    public static UserData getUserData(WeShopUserInfoView view) {
        return view.userData;
    }

    public static void setUserData(WeShopUserInfoView view, UserData userData) {
        view.userData = userData;
    }

    public static View getLoadingView(WeShopUserInfoView view) {
        return view.loadingView;
    }

    public static TextView getPendingPayBadge(WeShopUserInfoView view) {
        // The badge views are looked up on each call rather than cached.
        return view.findViewById(R.id.wsu_badge_pay);
    }

    public static TextView getPendingShipBadge(WeShopUserInfoView view) {
        return view.findViewById(R.id.wsu_badge_ship);
    }

    public static TextView getPendingReceiveBadge(WeShopUserInfoView view) {
        return view.findViewById(R.id.wsu_badge_receive);
    }

    public static TextView getPendingReviewBadge(WeShopUserInfoView view) {
        return view.findViewById(R.id.wsu_badge_review);
    }

    public static TextView getAfterSaleBadge(WeShopUserInfoView view) {
        return view.findViewById(R.id.wsu_badge_aftersale);
    }

    public static String getHideAccount(WeShopUserInfoView view) {
        return view.userData == null ? "" : view.userData.hideAccount;
    }

    public static void setLastActionType(WeShopUserInfoView view, int type) {
        view.lastActionType = type;
    }

    public static int getLastActionType(WeShopUserInfoView view) {
        return view.lastActionType;
    }
}
