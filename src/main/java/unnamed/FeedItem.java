/*
 * Parses one server entry and its nested parts, all of them Serializable so the entry is
 * serialised as a whole. Some parts are always built, even when their JSON is absent, and others
 * are null then, so readers must know which is which. userInfo, info, attachment, orderSection and
 * serviceSection are never null, while card, post and product can be.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry that the server sends: who and when, then by type a card (3), a post (4, with an
 * attached item in the friends' feed), a text with a place (1) or pictures (2); on a home page
 * also a product; for the user center its order and service sections.
 */
public class FeedItem implements Serializable {
    public int type;
    public UserInfo userInfo;
    public String time;
    public Card card;
    public Post post;
    public Info info;
    public Attachment attachment;
    public ProductItem product;
    public String location;
    /** Names of those who liked it. */
    public String likers;
    public int commentCount;
    public int likeCount;
    public int shareCount;
    public OrderSection orderSection;
    public ServiceSection serviceSection;
    /** The user center's rows: each opens the action of its type. */
    public ArrayList<ActionItem> details = new ArrayList<ActionItem>();

    public FeedItem(JSONObject json) {
        this.type = json.optInt("type");
        this.userInfo = new UserInfo(json.optJSONObject("userInfo") == null ? new JSONObject() : json.optJSONObject("userInfo"));
        this.time = json.optString("time");
        JSONObject card = json.optJSONObject("card");
        this.card = card == null ? null : new Card(card);
        JSONObject post = json.optJSONObject("post");
        this.post = post == null ? null : new Post(post);
        // Info and Attachment receive a possibly null object and handle the null case themselves.
        this.info = new Info(json.optJSONObject("info"));
        this.attachment = new Attachment(json.optJSONObject("attachment"));
        // A ProductItem is built whenever the product key exists, whatever its value; without the
        // key, product is null.
        this.product = json.has("product") ? new ProductItem(json.optJSONObject("product")) : null;
        this.location = json.optString("location");
        this.likers = json.optString("likers");
        this.commentCount = json.optInt("commentCount");
        this.likeCount = json.optInt("likeCount");
        this.shareCount = json.optInt("shareCount");
        // Both sections receive the raw object, null included, and keep their empty defaults when
        // it is null.
        this.orderSection = new OrderSection(json.optJSONObject("orderSection"));
        this.serviceSection = new ServiceSection(json.optJSONObject("serviceSection"));
        JSONArray details = json.optJSONArray("details");
        for (int i = 0; details != null && i < details.length(); i++)
            this.details.add(new ActionItem(details.optJSONObject(i)));
    }

    /**
     * Turns a JSON array into ProductItems, and gives an empty list for a null array; both
     * sections use it.
     */
    static ArrayList<ProductItem> items(JSONArray array) {
        ArrayList<ProductItem> items = new ArrayList<ProductItem>();
        for (int i = 0; array != null && i < array.length(); i++)
            items.add(new ProductItem(array.optJSONObject(i)));
        return items;
    }

    public static final class OrderSection implements Serializable {
        public ActionItem allOrdersAction = new ActionItem();
        public ArrayList<ProductItem> statusItems = new ArrayList<ProductItem>();

        OrderSection(JSONObject json) {
            // With null input the section keeps a blank action and an empty list, so neither field
            // is ever null.
            if (json == null)
                return;
            if (json.optJSONObject("allOrdersAction") != null)
                this.allOrdersAction = new ActionItem(json.optJSONObject("allOrdersAction"));
            // items never returns null, so statusItems stays a list even without the array.
            this.statusItems = items(json.optJSONArray("statusItems"));
        }
    }

    public static final class ServiceSection implements Serializable {
        public ArrayList<ProductItem> items = new ArrayList<ProductItem>();

        ServiceSection(JSONObject json) {
            if (json != null)
                this.items = items(json.optJSONArray("items"));
        }
    }

    /**
     * Reads each element with optString, so non-string values are converted to text; a null array
     * gives an empty list.
     */
    static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; array != null && i < array.length(); i++)
            list.add(array.optString(i));
        return list;
    }

    public static class Card implements Serializable {
        public String title;
        public ArrayList<String> images;
        public ActionItem action;

        Card(JSONObject json) {
            this.title = json.optString("title");
            // A card's images is always a list, possibly empty.
            this.images = strings(json.optJSONArray("images"));
            // A missing action is parsed from an empty object, so action is never null.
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
            // Unlike Card, images is null when the key is absent. So {"text":"a"} gives null,
            // while {"images":[]} gives an empty list.
            this.images = json.has("images") ? strings(json.optJSONArray("images")) : null;
            this.action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
        }
    }

    /** The entry's own page; null when the server gave none. */
    public static class Info implements Serializable {
        public String url;

        Info(JSONObject json) {
            // A present url is kept even when it is empty, so {"url":""} gives "" rather than
            // null.
            this.url = json == null || !json.has("url") ? null : json.optString("url");
        }
    }

    public static class Attachment implements Serializable {
        public ProductItem item;

        Attachment(JSONObject json) {
            // item is null when the attachment object or its item key is missing.
            this.item = json == null || !json.has("item") ? null : new ProductItem(json.optJSONObject("item"));
        }
    }
}
