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

    public static String buildImageUrl(Context context, String url, int width) { return buildImageUrl(context, url, width, 0); }

    public static String buildImageUrl(Context context, String url, int width, int height) { return url; }

    /** A user's home page ("&hpUid=<uid>"): the owner, follow state and one page of products. */
    public static HomePage loadHomePage(Context context, String param, int page, int size) throws Exception {
        return fetchHomePage(context, "/weshop/user/WsHomePage." + AppConfig.pageExtension + "?" + param, page, size);
    }

    /** A page of a home page's list at a server-given address. */
    public static HomePage fetchHomePage(Context context, String url, int page, int size) throws Exception {
        return new HomePage(getFromServer(context, url + "&page=" + page + "&size=" + size));
    }

    public static HomePage getPersonalCenter(Context context, long userId, int page, int size) throws Exception {
        return loadHomePage(context, "&hpUid=" + userId, page, size);
    }

    /** Sends a server-given follow request. */
    public static PersonalInfoResponse fetchPersonalInfo(Context context, String url) throws Exception {
        return new PersonalInfoResponse(getFromServer(context, url));
    }

    public static PersonalInfoResponse unfollow(Context context, long userId) throws Exception {
        return fetchPersonalInfo(context, "/weshop/user/WsUnFollow." + AppConfig.pageExtension + "?&toUID=" + userId);
    }

    /** One page of what the users that the current user follows have posted. */
    public static FeedPage getFriendDynamics(Context context, int page, int size) throws Exception {
        return new FeedPage(getFromServer(context, "/weshop/user/WsFriendDynamic." + AppConfig.pageExtension + "?&page=" + page + "&size=" + size));
    }

    /** GET of a path on the app's server, with the common query added. */
    private static String getFromServer(Context context, String path) throws java.io.IOException {
        return HttpHelper.request(context, AppConfig.getServerUrl(context, "") + path + AppConfig.getCommonParams(context), 0, true, false);
    }
}
