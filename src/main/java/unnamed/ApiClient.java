package unnamed;

import android.content.Context;
import android.util.Log;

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

    /** One page of a server list: the list's id, a search keyword, the page, its size, more parameters ("&..."). */
    public static LoadResult fetchList(Context context, int listId, String keyword, int page, int pageSize, String params) throws Exception {
        String url = AppConfig.getServerUrl(context, "") + "/action/List." + AppConfig.pageExtension + "?ListID=" + listId + "&Keyword=" + android.net.Uri.encode(keyword)
                + "&Page=" + page + "&PageSize=" + pageSize + params + AppConfig.getCommonParams(context);
        return new LoadResult(HttpHelper.request(context, url, 0, true, false));
    }

    /** The first page of a list again. */
    public static LoadResult reloadList(Context context, int listId, String params) throws Exception {
        return fetchList(context, listId, "", 1, 50, params);
    }

    public static String buildImageUrl(Context context, String url, int width) { return buildImageUrl(context, url, width, 0); }

    public static String buildImageUrl(Context context, String url, int width, int height) { return url; }
}
