/*
 * Lists four share targets numbered 1 to 4 and hands taps to ShareItemClickListener. createContent
 * reads the title, image address and description extras and builds the list. The listener and
 * other helpers then reach those values through the static accessors, along with the inherited
 * actionItem, the sharing flag, the progress dialog, the server result and the main handler.
 * showMessage shows an OK dialog on whatever context it is given.
 */
package cn.zhui.client2749879;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.LoadingDialog;
import unnamed.NoOpDialogListener;
import unnamed.ShareAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/** The share targets for a page (Title, ImageURL, Description, ActionItem); a tap asks the server for the share. */
public class ShareActivity extends BaseActivity {
    private final ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();
    /**
     * Created on the main thread during construction, so work posted to it runs there.
     */
    private final Handler handler = new Handler();
    private String shareTitle;
    private String shareImageUrl;
    private String shareDescription;
    /**
     * Starts as false and changes only through setSharing.
     */
    private boolean sharing;
    private LoadingDialog progressDialog;
    private ActionResult shareResult;

    @Override
    protected View createContent(Intent intent) {
        shareTitle = intent.getStringExtra("Title");
        // An absent ImageURL becomes an empty string, while Title and Description stay null when
        // absent.
        shareImageUrl = intent.hasExtra("ImageURL") ? intent.getStringExtra("ImageURL") : "";
        shareDescription = intent.getStringExtra("Description");
        setHeaderTitle(getString(R.string.share_title), null);
        // The last argument numbers each target, and the list order follows these numbers from 1
        // to 4.
        shareItems.add(new ShareItem(this, R.drawable.share_weixin, getString(R.string.share_weixin), 1));
        shareItems.add(new ShareItem(this, R.drawable.share_timeline, getString(R.string.share_timeline), 2));
        shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
        shareItems.add(new ShareItem(this, R.drawable.share_sms, getString(R.string.share_sms), 4));
        ListView list = new ListView(this);
        list.setAdapter(new ShareAdapter(this, this, shareItems));
        list.setOnItemClickListener(new ShareItemClickListener(this));
        return list;
    }

    public static List<ShareItem> getShareItems(ShareActivity activity) {
        return activity.shareItems;
    }

    public static ActionItem getActionItem(ShareActivity activity) {
        return activity.actionItem;
    }

    public static String getShareTitle(ShareActivity activity) {
        return activity.shareTitle;
    }

    public static String getShareImageUrl(ShareActivity activity) {
        return activity.shareImageUrl;
    }

    public static String getShareDescription(ShareActivity activity) {
        return activity.shareDescription;
    }

    public static boolean isSharing(ShareActivity activity) {
        return activity.sharing;
    }

    public static void setSharing(ShareActivity activity, boolean sharing) {
        activity.sharing = sharing;
    }

    public static void setProgressDialog(ShareActivity activity, LoadingDialog dialog) {
        activity.progressDialog = dialog;
    }

    public static LoadingDialog getProgressDialog(ShareActivity activity) {
        return activity.progressDialog;
    }

    public static void setShareResult(ShareActivity activity, ActionResult result) {
        activity.shareResult = result;
    }

    public static ActionResult getShareResult(ShareActivity activity) {
        return activity.shareResult;
    }

    public static Handler getHandler(ShareActivity activity) {
        return activity.handler;
    }

    /**
     * The dialog is built on the given context rather than on activity, so the caller picks the
     * window that shows it; activity goes only to the OK listener.
     */
    public static void showMessage(ShareActivity activity, Context context, String message) {
        new AlertDialog.Builder(context).setTitle(R.string.sDialogTitle).setMessage(message)
                .setPositiveButton(R.string.sOK, new NoOpDialogListener(activity)).show();
    }
}
