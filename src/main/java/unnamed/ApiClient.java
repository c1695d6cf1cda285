package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

/** The app's calls on its server, and its log. */
public final class ApiClient {
    private static final String TAG = "Zhui";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * Reads a link of a server page: "action:N" is the page's action N, "actiongroup:N" its
     * group with id N; http and https links are web links.
     */
    public static LinkTarget parseLink(Context context, String url) {
        LinkTarget target = new LinkTarget();
        int colon = url.indexOf(':');
        String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
        if (scheme.equals("action")) {
            target.type = LinkType.ACTION;
            target.targetId = url.substring(colon + 1);
        } else if (scheme.equals("actiongroup")) {
            target.type = LinkType.ACTIONGROUP;
            target.targetId = url.substring(colon + 1);
        } else {
            target.external = scheme.equals("http") || scheme.equals("https");
        }
        return target;
    }

    /** A module page: its look and blocks, with the request's status in result. */
    public static PageData loadModulePage(Context context, String moduleId, String moduleParams) throws Exception {
        String url = AppConfig.getServerUrl(context, "") + "/action/Module." + AppConfig.pageExtension + "?ModuleID=" + Uri.encode(moduleId) + moduleParams + AppConfig.getCommonParams(context);
        JSONObject json = new JSONObject(HttpHelper.request(context, url, 0, true, false));
        PageData page = new PageData(json.optJSONObject("pageConfig") != null ? json.optJSONObject("pageConfig") : new JSONObject());
        page.result = new ListResult(json.getJSONObject("StatusInfo"));
        return page;
    }

    public static String buildImageUrl(Context context, String url, int width) { return buildImageUrl(context, url, width, 0); }

    public static String buildImageUrl(Context context, String url, int width, int height) { return url; }
}
