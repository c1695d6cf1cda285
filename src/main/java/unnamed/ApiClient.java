/*
 * Builds every request URL the app sends to its server and turns each reply into a result object.
 * Most calls go through fetchPath or getFromServer, which prefix AppConfig.getServerUrl and append
 * AppConfig.getCommonParams. Callers therefore pass only a path and a query made of parts that
 * each start with "&". Every call returns its reply synchronously from HttpHelper.request, so
 * callers run it on worker threads, as AddressSetDefaultTask and openGroup do. parseLink reads
 * server link strings, and for "actionitems" it hands off to openGroup, which fetches on its own
 * thread and dispatches on the main looper.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;
import android.os.Looper;
import android.os.Handler;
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
     * group with id N; http and https links are web links. "actionitems:N" names a group that the
     * page lacks: it is fetched from the server and its first action opened, with the others.
     */
    public static LinkTarget parseLink(Context context, String url) {
        // The returned target keeps its defaults for unknown schemes and for "actionitems", whose
        // work happens in openGroup.
        LinkTarget target = new LinkTarget();
        int colon = url.indexOf(':');
        // A URL with no colon gives an empty scheme. Lowercasing lets "Action:3" match like
        // "action:3", while targetId keeps its case. For example, "actiongroup:12" has its colon
        // at index 11, so the scheme is "actiongroup" and targetId is "12".
        String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
        if (scheme.equals("action")) {
            target.type = LinkType.ACTION;
            target.targetId = url.substring(colon + 1);
        } else if (scheme.equals("actiongroup")) {
            target.type = LinkType.ACTIONGROUP;
            target.targetId = url.substring(colon + 1);
        } else if (scheme.equals("actionitems")) {
            // The target comes back with no type set, and the group opens later, once the server
            // answers.
            openGroup(context, url.substring(colon + 1));
        } else {
            target.external = scheme.equals("http") || scheme.equals("https");
        }
        return target;
    }

    /** Runs a server action: its form, list or result. */
    public static ActionResult request(Context context, int zid, int actionId, String sourceId, String actionParam, ActionItem item, boolean noCache) throws Exception {
        // Only sourceId is encoded, and actionParam is appended as given, so it must start with
        // "&". For example, zid 5, actionId 7, sourceId "a b" and actionParam "&hpUid=3" give
        // ".../action/ApiForm.<ext>?ZID=5&ActionID=7&SourceID=a%20b&hpUid=3" plus the common
        // parameters, on the server picked by item.path.
        String url = AppConfig.getServerUrl(context, item.path) + "/action/ApiForm." + AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + android.net.Uri.encode(sourceId) + actionParam + AppConfig.getCommonParams(context);
        // item.mode goes to HttpHelper unchanged, together with whether it is 0 or more, and
        // noCache is passed through as well.
        return new ActionResult(HttpHelper.request(context, url, item.mode, item.mode >= 0, noCache));
    }

    public static AddressListResult fetchAddressList(Context context) throws Exception {
        return new AddressListResult(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverList." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, true, false));
    }

    /** Saves an existing address, its default flag included. */
    public static ListResult modifyReceiver(Context context, ReceiverAddressInfo info) throws Exception {
        // Ids go in as plain numbers and text fields go through Uri.encode. String concatenation
        // writes IsDefault as "true" or "false".
        String query = "ReceiverId=" + info.id + "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId
                + "&postCode=" + android.net.Uri.encode(info.postCode) + "&address=" + android.net.Uri.encode(info.address)
                + "&receiverName=" + android.net.Uri.encode(info.receiverName) + "&mobileNumber=" + android.net.Uri.encode(info.mobileNumber)
                + "&IsDefault=" + info.isDefault;
        return new ListResult(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverModify." + AppConfig.pageExtension + "?" + query + AppConfig.getCommonParams(context), 0, true, false));
    }

    /** The regions below parentId; 1 is the root, whose children are the provinces. */
    public static CityListInfo getCityList(Context context, int parentId) throws Exception {
        return new CityListInfo(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsCityList." + AppConfig.pageExtension + "?ParentId=" + parentId + AppConfig.getCommonParams(context), 0, true, false));
    }
    /** The user center's data of the logged-in user. */
    public static UserInfoResponse fetchUserInfo(Context context) throws Exception {
        String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserInfo." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
        return new UserInfoResponse(HttpHelper.request(context, url, 0, true, false));
    }

    /** A module page: its look and blocks, with the request's status in result. */
    public static PageData loadModulePage(Context context, String moduleId, String moduleParams) throws Exception {
        String url = AppConfig.getServerUrl(context, "") + "/action/Module." + AppConfig.pageExtension + "?ModuleID=" + Uri.encode(moduleId) + moduleParams + AppConfig.getCommonParams(context);
        // The reply is parsed here rather than in a result class, because the page and its status
        // come from separate blocks.
        JSONObject json = new JSONObject(HttpHelper.request(context, url, 0, true, false));
        // A reply without pageConfig still yields a PageData, built from an empty object.
        // StatusInfo, by contrast, must be present or getJSONObject throws.
        PageData page = new PageData(json.optJSONObject("pageConfig") != null ? json.optJSONObject("pageConfig") : new JSONObject());
        page.result = new ListResult(json.getJSONObject("StatusInfo"));
        return page;
    }

    public static void logError(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    /** One page of a server list: the list's id, a search keyword, the page, its size, more parameters ("&..."). */
    public static LoadResult fetchList(Context context, int listId, String keyword, int page, int pageSize, String params) throws Exception {
        // Only the keyword is encoded, and params is appended raw. For example, listId 4, keyword
        // "", page 2 and pageSize 20 give "?ListID=4&Keyword=&Page=2&PageSize=20" before params.
        String url = AppConfig.getServerUrl(context, "") + "/action/List." + AppConfig.pageExtension + "?ListID=" + listId + "&Keyword=" + android.net.Uri.encode(keyword)
                + "&Page=" + page + "&PageSize=" + pageSize + params + AppConfig.getCommonParams(context);
        return new LoadResult(HttpHelper.request(context, url, 0, true, false));
    }

    /** The first page of a list again. */
    public static LoadResult reloadList(Context context, int listId, String params) throws Exception {
        // Pages count from 1 here, so this asks for the first 50 rows with no keyword.
        return fetchList(context, listId, "", 1, 50, params);
    }

    public static String buildImageUrl(Context context, String url, int width) { return buildImageUrl(context, url, width, 0); }

    public static String buildImageUrl(Context context, String url, int width, int height) { return url; }
    /** A user's home page ("&hpUid=<uid>"): the owner, follow state and one page of products. */
    public static HomePage loadHomePage(Context context, String param, int page, int size) throws Exception {
        // param starts with "&". For example, getPersonalCenter with user 3, page 2 and size 20
        // requests "/weshop/user/WsHomePage.<ext>?&hpUid=3&page=2&size=20" plus the common
        // parameters.
        return fetchHomePage(context, "/weshop/user/WsHomePage." + AppConfig.pageExtension + "?" + param, page, size);
    }

    /** A page of a home page's list at a server-given address. */
    public static HomePage fetchHomePage(Context context, String url, int page, int size) throws Exception {
        // url must be a server path that already contains "?", because "&page" is appended
        // directly to it. getFromServer then adds the server address in front.
        return new HomePage(getFromServer(context, url + "&page=" + page + "&size=" + size));
    }

    public static HomePage getPersonalCenter(Context context, long userId, int page, int size) throws Exception {
        return loadHomePage(context, "&hpUid=" + userId, page, size);
    }

    /** Sends a server-given follow request. */
    public static FollowResponse sendFollowRequest(Context context, String url) throws Exception {
        // url is a path on the app's server that includes its extension and query, which is the
        // form getFromServer expects.
        return new FollowResponse(getFromServer(context, url));
    }

    public static FollowResponse unfollow(Context context, long userId) throws Exception {
        // This call builds a fixed WsUnFollow path in the same form, so its reply is also parsed
        // as a FollowResponse.
        return sendFollowRequest(context, "/weshop/user/WsUnFollow." + AppConfig.pageExtension + "?&toUID=" + userId);
    }

    /** One page of what the users that the current user follows have posted. */
    public static FeedPage getFriendDynamics(Context context, int page, int size) throws Exception {
        // Page and size are sent in lowercase here, as in the home page calls, rather than as Page
        // and PageSize.
        return new FeedPage(getFromServer(context, "/weshop/user/WsFriendDynamic." + AppConfig.pageExtension + "?&page=" + page + "&size=" + size));
    }

    /** GET of a path on the app's server, with the common query added. */
    private static String getFromServer(Context context, String path) throws java.io.IOException {
        // Every fixed call in this class passes HttpHelper mode 0 followed by true and false, and
        // this helper does the same.
        return HttpHelper.request(context, AppConfig.getServerUrl(context, "") + path + AppConfig.getCommonParams(context), 0, true, false);
    }


    /** GET of a server path with the given query (each part starting with "&") and the common parameters. */
    public static String fetchPath(Context context, String path, String query) throws java.io.IOException {
        // path comes without its extension. For example, likeItem passes "/weshop/item/WsItemLike"
        // with "&itemId=9", giving ".../weshop/item/WsItemLike.<ext>?&itemId=9" plus the common
        // parameters.
        return HttpHelper.request(context, AppConfig.getServerUrl(context, "") + path + "." + AppConfig.pageExtension + "?" + query + AppConfig.getCommonParams(context), 0, true, false);
    }

    public static CommentResponse getComments(Context context, String param, int page, int pageSize) throws Exception {
        // The query has the same shape as in getProductComments, and only the endpoint differs.
        return new CommentResponse(fetchPath(context, "/weshop/comment/CommentList", param + "&Page=" + page + "&PageSize=" + pageSize));
    }

    public static CommentResponse getProductComments(Context context, String param, int page, int pageSize) throws Exception {
        return new CommentResponse(fetchPath(context, "/weshop/comment/ProductCommentList", param + "&Page=" + page + "&PageSize=" + pageSize));
    }

    public static MessageListResult getMessageHistory(Context context, String target, int page) throws Exception {
        // The page size is fixed at 20, and target is a query fragment that starts with "&".
        return new MessageListResult(fetchPath(context, "/weshop/user/WsMsgList", target + "&Page=" + page + "&PageSize=20"));
    }

    public static MessageListResult getLastMessages(Context context) throws Exception {
        // With an empty query, the URL is the path, its extension, "?" and the common parameters.
        return new MessageListResult(fetchPath(context, "/weshop/user/WsMsgLast", ""));
    }

    public static DetailData loadAction(Context context, int zid, int actionId, String sourceId, String param, int page, int cacheMode, String keyword, String extra, int pageSize, ActionItem item, boolean reload) throws Exception {
        // For example, zid 5, actionId 7, param "&hpUid=3", page 1 and pageSize 10 give
        // "?&ZID=5&ActionID=7&hpUid=3&Page=1&PageSize=10".
        return new DetailData(fetchPath(context, "/weshop/weibo/WbDetail", "&ZID=" + zid + "&ActionID=" + actionId + param + "&Page=" + page + "&PageSize=" + pageSize));
    }

    public static DetailListResult loadList(Context context, ActionItem source, int page, boolean cached) throws Exception {
        // The page number is appended to source.actionParam, which must carry the list's own
        // parameters with a leading "&".
        return new DetailListResult(fetchPath(context, "/weshop/weibo/WbList", source.actionParam + "&Page=" + page));
    }
    /** The user's cart, its items grouped by shop. */
    public static CartResult getCartList(Context context) throws Exception {
        return new CartResult(fetchPath(context, "/weshop/order/WsShopCartList", ""));
    }

    /** Sets a cart item's quantity (0 removes it) and answers the cart as it now is. */
    public static CartResult changeCart(Context context, long cartItemId, int count) throws Exception {
        // cartItemId and count go in as plain numbers.
        return new CartResult(fetchPath(context, "/weshop/order/WsShopCartModify", "&cartItemId=" + cartItemId + "&count=" + count));
    }

    /** A page of a shop's products ("&shopId=" param) of a category (0: all) that match the keyword. */
    public static ShopHomeResult loadShopProducts(Context context, String param, long categoryId, String keyword, int page) throws Exception {
        // For example, param "&shopId=8", category 0, keyword "red tea" and page 1 give
        // "?&shopId=8&categoryId=0&keyword=red%20tea&page=1".
        return new ShopHomeResult(fetchPath(context, "/weshop/shop/WsShopProducts", param + "&categoryId=" + categoryId + "&keyword=" + Uri.encode(keyword) + "&page=" + page));
    }

    public static LikeResult likeItem(Context context, long itemId, boolean like) throws Exception {
        // The like flag picks the endpoint, and the query is the same for both.
        return new LikeResult(fetchPath(context, like ? "/weshop/item/WsItemLike" : "/weshop/item/WsItemUnLike", "&itemId=" + itemId));
    }

    /** Posts a comment on a product, or a reply to one of its comments. */
    public static CommentPostResult postComment(Context context, long itemId, String text, long replyCommentId, long replyUid, long ownerUid, String imageUrl, String extra) throws Exception {
        // Only the text goes through Uri.encode, and the three ids are sent as plain numbers.
        return new CommentPostResult(fetchPath(context, "/weshop/comment/ProductCommentAdd", "&itemId=" + itemId + "&content=" + Uri.encode(text) + "&replyId=" + replyCommentId + "&replyUid=" + replyUid + "&ownerUid=" + ownerUid));
    }


    /** A page of the user's orders; param is the list's filter ("FilterType=N"). */
    public static OrderListResult loadOrders(Context context, String param, int pageSize, int page) throws Exception {
        // param has no leading "&", so one is added. For example, "FilterType=2", pageSize 10 and
        // page 1 give "?&FilterType=2&Page=1&PageSize=10".
        return new OrderListResult(fetchPath(context, "/weshop/order/WsOrderList", "&" + param + "&Page=" + page + "&PageSize=" + pageSize));
    }

    /** An order's parcels and the steps of its first; actionParam names the order ("&OID="). */
    public static LogisticResult getLogistic(Context context, String actionParam) throws Exception {
        // Both logistics calls hit WsLogistic. This one names the order through actionParam, while
        // queryLogistic names a single parcel.
        return new LogisticResult(fetchPath(context, "/weshop/order/WsLogistic", actionParam));
    }

    /** The steps of one parcel. */
    public static LogisticResult queryLogistic(Context context, String queryId) throws Exception {
        // queryId is a String, so it goes through Uri.encode.
        return new LogisticResult(fetchPath(context, "/weshop/order/WsLogistic", "&QueryID=" + Uri.encode(queryId)));
    }

    /** Prices a buy-now order again for a count and a receiver. */
    public static RepricedOrderResult repriceOrder(Context context, long productId, int count, long addressId, long specId) throws Exception {
        // For example, productId 11, count 2, addressId 5 and specId 0 give
        // "?&itemId=11&count=2&ReceiverId=5&specId=0".
        return new RepricedOrderResult(fetchPath(context, "/weshop/order/WsOrderPrice", "&itemId=" + productId + "&count=" + count + "&ReceiverId=" + addressId + "&specId=" + specId));
    }

    /** A plain dialog with an OK button. */
    public static void showAlert(android.app.Activity activity, String title, String message, int icon) {
        // With a null listener, the OK button only closes the dialog.
        new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(cn.zhui.client2749879.R.string.sOK, null).show();
    }

    /**
     * parseLink calls this method for "actionitems" links, and it returns at once.
     */
    private static void openGroup(final Context context, final String groupId) {
        // The blocking request runs on a new thread, and only the results are posted back to the
        // main looper, where a Toast and an activity start have to happen.
        new Thread(() -> {
            try {
                String url = AppConfig.getServerUrl(context, "") + "/action/ActionItems." + AppConfig.pageExtension + "?GroupID=" + groupId + AppConfig.getCommonParams(context);
                JSONObject json = new JSONObject(HttpHelper.request(context, url, 0, true, false));
                final ListResult status = new ListResult(json.getJSONObject("StatusInfo"));
                final ActionGroup group = new ActionGroup(json);
                new Handler(Looper.getMainLooper()).post(() -> {
                    // A refused request shows the server's message, and an empty group does
                    // nothing. With more than one action, an InnerItem carrying the whole group
                    // goes along, while a single action is dispatched with null.
                    if (!status.success)
                        Toast.makeText(context, status.message, Toast.LENGTH_SHORT).show();
                    else if (group.items.size() > 0)
                        ActionDispatcher.dispatch(context, group.items.get(0), group.items.size() > 1 ? new InnerItem(true, group, null) : null);
                });
            } catch (Exception e) {
                // Any failure, whether network or JSON, is only logged, and the user sees nothing.
                warn("ApiClient", "group " + groupId + ": " + e);
            }
        }).start();
    }
}
