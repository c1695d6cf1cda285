package unnamed;

import android.app.Activity;
import android.content.Context;

/** Opens the screen of an action, chosen by its type code. */
public final class ActionDispatcher {

    public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
        switch (item.actionType) {
        case 310: case 311: case 312: case 313: case 314: case 315: case 316:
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

    /** Opens BaseActivity on a view that loads its own data (lists, map, shake, content). */
    public static void openView(Context context, ActionItem item, InnerItem innerItem) {
        android.content.Intent intent = new android.content.Intent(context, cn.zhui.client2749879.BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("InnerItem", innerItem);
        context.startActivity(intent);
    }
}
