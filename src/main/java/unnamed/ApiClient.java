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

    public static void logError(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    public static String buildImageUrl(Context context, String url, int width) { return buildImageUrl(context, url, width, 0); }

    public static String buildImageUrl(Context context, String url, int width, int height) { return url; }

    /** GET of a server path with the given query (each part starting with "&") and the common parameters. */
    public static String fetchPath(Context context, String path, String query) throws java.io.IOException {
        return HttpHelper.request(context, AppConfig.getServerUrl(context, "") + path + "." + AppConfig.pageExtension + "?" + query + AppConfig.getCommonParams(context), 0, true, false);
    }

    public static CommentResponse getComments(Context context, String param, int page, int pageSize) throws Exception {
        return new CommentResponse(fetchPath(context, "/weshop/comment/CommentList", param + "&Page=" + page + "&PageSize=" + pageSize));
    }

    public static CommentResponse getProductComments(Context context, String param, int page, int pageSize) throws Exception {
        return new CommentResponse(fetchPath(context, "/weshop/comment/ProductCommentList", param + "&Page=" + page + "&PageSize=" + pageSize));
    }

    public static MessageListResult getMessageHistory(Context context, String target, int page) throws Exception {
        return new MessageListResult(fetchPath(context, "/weshop/user/WsMsgList", target + "&Page=" + page + "&PageSize=20"));
    }

    public static MessageListResult getLastMessages(Context context) throws Exception {
        return new MessageListResult(fetchPath(context, "/weshop/user/WsMsgLast", ""));
    }

    public static DetailData loadAction(Context context, int zid, int actionId, String sourceId, String param, int page, int cacheMode, String keyword, String extra, int pageSize, ActionItem item, boolean reload) throws Exception {
        return new DetailData(fetchPath(context, "/weshop/weibo/WbDetail", "&ZID=" + zid + "&ActionID=" + actionId + param + "&Page=" + page + "&PageSize=" + pageSize));
    }

    public static DetailListResult loadList(Context context, ActionItem source, int page, boolean cached) throws Exception {
        return new DetailListResult(fetchPath(context, "/weshop/weibo/WbList", source.actionParam + "&Page=" + page));
    }
}
