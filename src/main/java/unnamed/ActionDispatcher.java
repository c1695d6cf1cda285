package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client2749879.BaseActivity;

/** Opens the screen of an action, chosen by its type code. */
public final class ActionDispatcher {

    public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
        switch (item.actionType) {
        case 240:
            new FollowTask(context, item, 0, innerItem, null, null).execute(new Object[0]);
            break;
        case 340:
            context.startActivity(new Intent(context, BaseActivity.class).putExtra("FriendDynamic", true).putExtra("ActionItem", item).putExtra("InnerItem", innerItem));
            break;
        case 200009:
            new HomePageLoadTask(context, item, 1, innerItem, null, null).execute(new Object[0]);
            break;
        default:
            ApiClient.warn("ActionDispatcher", "no screen for action type " + item.actionType);
        }
    }

    /** Shows a request's outcome: the server's status screen when it offers actions, else a dialog. */
    public static void showMessage(Activity activity, String message, ListResult result) {
        activity.runOnUiThread(new ResultDialogTask(result, activity, message));
    }
}
