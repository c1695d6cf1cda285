package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client2749879.HtmlModeActivity;
import cn.zhui.client2749879.PhoneGap;

/** Opens the screen of an action, chosen by its type code. */
public final class ActionDispatcher {

    public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
        switch (item.actionType) {
        case 370:
            context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", item.url));
            break;
        case 371:
            context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("url", item.url));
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
