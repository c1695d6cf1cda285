/*
 * Parses a user's home page response: its status, FeedItem entries, paging info, optional shop
 * info and feed base address. Each nested type parses its own object and, like the page,
 * implements Serializable.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A user's home page: the owner and follow state, and one page of products or of a feed list. */
public class HomePage implements Serializable {
    public ListResult status;
    public ArrayList<FeedItem> items = new ArrayList<FeedItem>();
    public PageInfo pageInfo;
    public ShopInfo shopInfo;
    /** The base address of the owner's feed lists. */
    public RequestItem requestItem;

    public HomePage(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++)
            this.items.add(new FeedItem(array.getJSONObject(i)));
        this.pageInfo = new PageInfo(json.optJSONObject("pageInfo") == null ? new JSONObject() : json.optJSONObject("pageInfo"));
        JSONObject shop = json.optJSONObject("shopInfo");
        // Null when the response has no shopInfo, unlike the other objects, which fall back to
        // defaults.
        this.shopInfo = shop == null ? null : new ShopInfo(shop);
        // Never null: an absent requestItem gives a url of empty string.
        this.requestItem = new RequestItem(json.optJSONObject("requestItem"));
    }

    public static class RequestItem implements Serializable {
        public String url;

        RequestItem(JSONObject json) {
            // Accepts null, so callers can pass optJSONObject's result straight in.
            this.url = json == null ? "" : json.optString("url");
        }
    }

    public static class Owner implements Serializable {
        public long userId;
        public String name;
        public String avatarUrl;

        Owner(JSONObject json) {
            this.userId = json.optLong("userId");
            this.name = json.optString("name");
            this.avatarUrl = json.optString("avatarUrl");
        }
    }

    /** The owner, whether the current user follows them, and the request that follows them. */
    public static class ShopInfo implements Serializable {
        public Owner owner;
        public boolean followed;
        public int followerCount;
        public String relation;
        public RequestItem request;

        ShopInfo(JSONObject json) {
            this.owner = new Owner(json.optJSONObject("owner") == null ? new JSONObject() : json.optJSONObject("owner"));
            // Missing values default to false for followed, 0 for followerCount, and an empty
            // string rather than null for relation.
            this.followed = json.optBoolean("followed");
            this.followerCount = json.optInt("followerCount");
            this.relation = json.optString("relation");
            // request is never null. Its url is empty when the key is absent, and that url is what
            // FollowOwnerRunnable sends the follow to.
            this.request = new RequestItem(json.optJSONObject("request"));
        }
    }
}
