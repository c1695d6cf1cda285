/*
 * Routes an ActionItem to the screen or background task that handles it, keyed on actionType. The
 * first dispatch holds the main switch. Some codes start an activity directly with the item, and
 * often the InnerItem, as extras. Others start a task, and many fall to openView, which starts
 * BaseActivity for result code 60234 when the context is an Activity. The second dispatch
 * registers an ActivityResultListener on the BaseActivity before it starts an ActionLoadTask for a
 * result, so that listener is reached when the opened screen returns. showMessage moves the
 * reporting of a result onto the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.net.Uri;

import cn.zhui.client2749879.AlbumActivity;
import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.HtmlModeActivity;
import cn.zhui.client2749879.MediaPlayerActivity;
import cn.zhui.client2749879.OptionListActivity;
import cn.zhui.client2749879.PhoneGap;

/** Opens the screen of an action, chosen by its type code. */
public final class ActionDispatcher {

    public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
        switch (item.actionType) {
        case 360: {
            Intent intent = new Intent(context, MediaPlayerActivity.class);
            intent.putExtra("ActionItem", item);
            context.startActivity(intent);
            break;
        }
        case 361: {
            Intent intent = new Intent(context, AlbumActivity.class);
            intent.putExtra("ActionItem", item);
            // Prefixing "?" lets Uri parse actionParam as a query string. For example,
            // "&piclist=a.jpg,b.jpg" becomes "?&piclist=a.jpg,b.jpg", getQueryParameter returns
            // "a.jpg,b.jpg", and split yields {"a.jpg", "b.jpg"}. actionParam has to carry
            // piclist, because split is called directly on what getQueryParameter returns.
            intent.putExtra("piclist", Uri.parse("?" + item.actionParam).getQueryParameter("piclist").split(","));
            context.startActivity(intent);
            break;
        }
        case 232:
        case 262:
            // ActionTask takes a BaseActivity, so any other context goes to openView instead,
            // which also handles a Context that is not an Activity.
            if (!(context instanceof BaseActivity)) {
                openView(context, item, innerItem);
                break;
            }
            new ActionTask((BaseActivity) context, item, 1, innerItem, null, null).execute();
            break;
        case 321:
            // When checkLogin is false, the break leaves the switch. Otherwise there is no break,
            // so 321 falls into 320 and opens the view the same way.
            if (!DisplayUtil.checkLogin(context))
                break;
        case 320:
            openView(context, item, innerItem);
            break;
        case 322:
            // Only the isExtends flag is passed, and this screen receives no ActionItem.
            context.startActivity(new Intent(context, OptionListActivity.class).putExtra("isExtends", true));
            break;
        case 240:
            new FollowTask(context, item, 0, innerItem, null, null).execute(new Object[0]);
            break;
        case 340:
            // 340 reuses BaseActivity with the FriendDynamic flag set and starts it with
            // startActivity, so no result comes back the way it does through openView.
            context.startActivity(new Intent(context, BaseActivity.class).putExtra("FriendDynamic", true).putExtra("ActionItem", item).putExtra("InnerItem", innerItem));
            break;
        case 200009:
            new HomePageLoadTask(context, item, 1, innerItem, null, null).execute(new Object[0]);
            break;
        case 380:
            new ItemDetailLoader(context, item, 1, innerItem, null, null).execute();
            break;
        case 381:
            new CartTask(context, item, 1, innerItem, null, null).execute();
            break;
        case 222:
        case 353:
            new CommentLoadTask(context, item, 0, innerItem, null, null).execute(new Object[0]);
            break;
        case 210:
        case 200010:
        case 300:
        case 350:
        case 351:
        case 352:
        case 354:
        case 310: case 311: case 312: case 313: case 314: case 315: case 316:
            openView(context, item, innerItem);
            break;
        case 390:
            new WeShopPayTask(context, item).execute();
            break;
        case 391:
            new LogisticTask(context, item, 1, innerItem, null, null).execute();
            break;
        case 382:
            openView(context, item, innerItem);
            break;
        case 383:
            new OrderSubmitTask(context, item, 1, innerItem, null, null).execute();
            break;
        case 370:
            context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", item.url));
            break;
        case 20:
        case 371:
            context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("url", item.url));
            break;
        default:
            // Every code without its own case, listed or not, ends up in ActionLoadTask.
            new ActionLoadTask(context, item, "", 0, 0, innerItem, null, null).execute();
        }
    }

    /** Shows a request's outcome: the server's status screen when it offers actions, else a dialog. */
    public static void showMessage(Activity activity, String message, ListResult result) {
        // runOnUiThread lets worker threads call this method, and ResultDialogTask then runs on
        // the UI thread, where dialogs have to be shown.
        activity.runOnUiThread(new ResultDialogTask(result, activity, message));
    }

    /** Opens BaseActivity for a view that loads its own data; its result comes back under 60234. */
    public static void openView(Context context, ActionItem item, InnerItem innerItem) {
        Intent intent = new Intent(context, BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("InnerItem", innerItem);
        // Only an Activity can start another one for a result. From any other Context, Android
        // requires FLAG_ACTIVITY_NEW_TASK, and no 60234 result comes back.
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(intent, 60234);
        else
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Runs a server action for a result (60234) that the listener hears when its screen closes. */
    public static void dispatch(Context context, ActionItem item, ActivityResultListener listener, cn.zhui.client2749879.component.LayoutRelative container, android.widget.RelativeLayout.LayoutParams layoutParams) {
        ((BaseActivity) context).removeActivityResultListener(listener);
        ((BaseActivity) context).addActivityResultListener(listener);
        // context must be a BaseActivity, or the casts above throw ClassCastException. The
        // listener is removed before it is added, so passing the same listener again leaves it
        // registered once, provided removal drops the earlier entry. ActionLoadTask is given mode
        // 1, a null InnerItem, and the container with its layout params.
        new ActionLoadTask(context, item, "", 0, 1, null, container, layoutParams).execute();
    }
}
