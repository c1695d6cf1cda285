package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a feed: who and when, then by type a card (3), a post (4, with an attached item in
 * the friends' feed), a text with a place (1) or pictures (2); on a home page also a product.
 */
public class FeedItem implements Serializable {
    public int type;
    public UserInfo userInfo;
    public String time;
    public Card card;
    public Post post;
    public Info info;
    public Attachment attachment;
    public AddressItem product;
    public String location;
    /** Names of those who liked it. */
    public String likers;
    public int commentCount;
    public int likeCount;
    public int shareCount;

    public FeedItem(JSONObject json) {
        this.type = json.optInt("type");
        this.userInfo = new UserInfo(json.optJSONObject("user") == null ? new JSONObject() : json.optJSONObject("user"));
        this.time = json.optString("time");
        JSONObject card = json.optJSONObject("card");
        this.card = card == null ? null : new Card(card);
        JSONObject post = json.optJSONObject("post");
        this.post = post == null ? null : new Post(post);
        this.info = new Info(json.optJSONObject("info"));
        this.attachment = new Attachment(json.optJSONObject("attachment"));
        this.product = json.has("product") ? new AddressItem(json.optJSONObject("product")) : null;
        this.location = json.optString("location");
        this.likers = json.optString("likers");
        this.commentCount = json.optInt("commentCount");
        this.likeCount = json.optInt("likeCount");
        this.shareCount = json.optInt("shareCount");
    }

    static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; array != null && i < array.length(); i++)
            list.add(array.optString(i));
        return list;
    }

    public static class UserInfo implements Serializable {
        public long uid;
        public String name;
        public String avatarUrl;

        UserInfo(JSONObject json) {
            this.uid = json.optLong("uid");
            this.name = json.optString("name");
            this.avatarUrl = json.optString("avatarUrl");
        }
    }

    public static class Card implements Serializable {
        public String title;
        public ArrayList<String> images;
        public ActionItem action;

        Card(JSONObject json) {
            this.title = json.optString("title");
            this.images = strings(json.optJSONArray("images"));
            this.action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
        }
    }

    public static class Post implements Serializable {
        public String text;
        public boolean marked;
        public ArrayList<String> images;
        public ActionItem action;

        Post(JSONObject json) {
            this.text = json.optString("text");
            this.marked = json.optBoolean("marked");
            this.images = json.has("images") ? strings(json.optJSONArray("images")) : null;
            this.action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
        }
    }

    /** The entry's own page; null when the server gave none. */
    public static class Info implements Serializable {
        public String url;

        Info(JSONObject json) {
            this.url = json == null || !json.has("url") ? null : json.optString("url");
        }
    }

    public static class Attachment implements Serializable {
        public AddressItem item;

        Attachment(JSONObject json) {
            this.item = json == null || !json.has("item") ? null : new AddressItem(json.optJSONObject("item"));
        }
    }
}
