/*
 * Static helpers for density conversion, resource lookup by name, cache keys and the login gate.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import cn.zhui.client2749879.MyApplication;
import cn.zhui.client2749879.R;

/** Screen sizes, resource look-ups by name, and file-safe keys. */
public final class DisplayUtil {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 3 dip at density
        // 1.5 gives 4.5 + 0.5, so 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** A file-name-safe key for a URL: its MD5 in hex. */
    public static String toCacheKey(String text) {
        try {
            StringBuilder key = new StringBuilder();
            // b & 0xff turns each signed byte into 0–255 and %02x pads it to two digits, so every
            // key is 32 hex characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
                key.append(String.format("%02x", b & 0xff));
            return key.toString();
        } catch (Exception e) {
            // Used only if MD5 or UTF-8 is unavailable; this key is a shorter hex form of the
            // string's hash.
            return Integer.toHexString(text.hashCode());
        }
    }

    public static int getDrawableId(Context context, String name) {
        // getIdentifier returns 0 when the app package has no drawable with that name; the same
        // holds for layouts below.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /** True when someone is logged in with a phone code; else opens the phone login screen. */
    public static boolean checkLogin(Context context) {
        if (MyApplication.weshopLoggedIn)
            return true;
        ActionItem item = new ActionItem();
        // Type 320 is dispatched with the login title string. On false, callers such as the
        // comment-post and contact listeners stop their action.
        item.actionType = 320;
        item.title = context.getString(R.string.LoginTitle);
        ActionDispatcher.dispatch(context, item, null);
        return false;
    }
}
