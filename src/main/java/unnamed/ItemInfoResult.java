/*
 * Parses a product detail response in a fixed order: status first, and nothing else if it reports
 * failure. On success the product, shop, links, comments and cart action are read, each nested
 * type parsing its own object. Required objects use getJSONObject, so a missing product, shop,
 * price, comments or nested action throws JSONException and the whole result is lost.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A product's detail page: the product, its shop, links and the first comments. */
public final class ItemInfoResult implements Serializable {
    public ListResult status;
    public Product product;
    public Shop shop;
    public ArrayList<ProductLink> links = new ArrayList<ProductLink>();
    public Comments comments;
    /** The product's pictures, for the pictures screen. */
    public ArrayList<String> pictures;
    /** Opens the user's cart. */
    public ActionItem cartAction;

    public ItemInfoResult(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        // On failure, product, shop, comments, pictures and cartAction stay null and links stays
        // empty, so callers must check status.success first.
        if (!this.status.success)
            return;
        this.product = new Product(json.getJSONObject("product"));
        this.shop = new Shop(json.getJSONObject("shop"));
        JSONArray array = json.optJSONArray("links");
        for (int i = 0; array != null && i < array.length(); i++)
            this.links.add(new ProductLink(array.getJSONObject(i)));
        this.comments = new Comments(json.getJSONObject("comments"));
        // pictures points at the same list as product.imageUrls; changing one changes the other.
        this.pictures = this.product.imageUrls;
        this.cartAction = new ActionItem(json.getJSONObject("cartAction"));
    }

    /**
     * liked and likeCount are changed in place after a like request, so this object is live state
     * while the page is open.
     */
    public static final class Product implements Serializable {
        public long id;
        public String title;
        public String description;
        public ArrayList<String> imageUrls = new ArrayList<String>();
        public Price price;
        public boolean liked;
        public int likeCount;
        public ArrayList<ListEntry> likers = new ArrayList<ListEntry>();
        public ActionItem buyAction;

        Product(JSONObject json) throws JSONException {
            // Absent numbers default to 0 and absent strings to an empty string.
            this.id = json.optLong("id");
            this.title = json.optString("title");
            this.description = json.optString("description");
            JSONArray array = json.optJSONArray("imageUrls");
            for (int i = 0; array != null && i < array.length(); i++)
                this.imageUrls.add(array.getString(i));
            this.price = new Price(json.getJSONObject("price"));
            this.liked = json.optBoolean("liked");
            this.likeCount = json.optInt("likeCount");
            array = json.optJSONArray("likers");
            for (int i = 0; array != null && i < array.length(); i++)
                this.likers.add(new ListEntry(array.getJSONObject(i)));
            // buyAction is required, while the like state and likers are optional, defaulting to
            // false, 0 and an empty list.
            this.buyAction = new ActionItem(json.getJSONObject("buyAction"));
        }
    }

    public static final class Price implements Serializable {
        public String currencySymbol;
        public double amount;

        Price(JSONObject json) {
            this.currencySymbol = json.optString("currencySymbol");
            // optDouble yields NaN when amount is missing or not numeric, so formatting code sees
            // NaN rather than zero.
            this.amount = json.optDouble("amount");
        }
    }

    public static final class Shop implements Serializable {
        public long shopId;
        public String name;
        public long ownerUid;
        public long creatorUid;
        public ActionItem contactAction;

        Shop(JSONObject json) throws JSONException {
            this.shopId = json.optLong("shopId");
            this.name = json.optString("name");
            this.ownerUid = json.optLong("ownerUid");
            this.creatorUid = json.optLong("creatorUid");
            this.contactAction = new ActionItem(json.getJSONObject("contactAction"));
        }
    }

    public static final class Comments implements Serializable {
        public ActionItem moreAction;
        /**
         * Raw list, filled with Comment objects.
         */
        public ArrayList list = new ArrayList();

        Comments(JSONObject json) throws JSONException {
            this.moreAction = new ActionItem(json.getJSONObject("moreAction"));
            JSONArray array = json.optJSONArray("list");
            for (int i = 0; array != null && i < array.length(); i++)
                this.list.add(new Comment(array.getJSONObject(i)));
        }
    }
}
