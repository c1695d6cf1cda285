package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.OptionListActivity;

/** Opens the screen of an action, chosen by its type code. */
public final class ActionDispatcher {

    public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
        switch (item.actionType) {
        case 232:
        case 262:
            new ActionTask((BaseActivity) context, item, 1, innerItem, null, null).execute();
            break;
        case 321:
            if (!DisplayUtil.checkLogin(context))
                break;
        case 320:
            context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("InnerItem", innerItem));
            break;
        case 322:
            context.startActivity(new Intent(context, OptionListActivity.class).putExtra("isExtends", true));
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
