package unnamed;

import android.app.Activity;
import android.content.Context;

/** Opens the screen of an action, chosen by its type code. */
public final class ActionDispatcher {

    public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
        switch (item.actionType) {
        case 222:
        case 353:
            new CommentLoadTask(context, item, 0, innerItem, null, null).execute(new Object[0]);
            break;
        case 350:
        case 351:
        case 352:
        case 354:
            openView(context, item, innerItem);
            break;
        default:
            ApiClient.warn("ActionDispatcher", "no screen for action type " + item.actionType);
        }
    }

    /** Shows a request's outcome: the server's status screen when it offers actions, else a dialog. */
    public static void showMessage(Activity activity, String message, ListResult result) {
        activity.runOnUiThread(new ResultDialogTask(result, activity, message));
    }

    /** Opens BaseActivity for a view that loads its own data; its result comes back under 60234. */
    public static void openView(Context context, ActionItem item, InnerItem innerItem) {
        android.content.Intent intent = new android.content.Intent(context, cn.zhui.client2749879.BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("InnerItem", innerItem);
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(intent, 60234);
        else
            context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
