/*
 * Parses a buy-now confirmation. The nested Product, its Price and ReceiverStatus are created up
 * front, so callers can read them even when the JSON has no product. Only StatusInfo is required,
 * and a missing key throws JSONException.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** A buy-now order to confirm: the product and count, the receiver, freight (coupon) and points. */
public class OrderResult implements Serializable {
    public ListResult status;
    public Product product = new Product();
    public String currencySymbol;
    /** The user has a receiver address. */
    public ReceiverStatus receiverStatus = new ReceiverStatus();
    public ReceiverAddressInfo receiver;
    public double coupon;
    public double points;

    public static class Price implements Serializable {
        public String text;
    }

    public static class Product implements Serializable {
        public long productId;
        public long specId;
        public int stock;
        public int quantity;
        public String title;
        public Price price = new Price();
    }

    public static class ReceiverStatus implements Serializable {
        public boolean hasReceiver;
    }

    public OrderResult(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        JSONObject product = json.optJSONObject("product");
        // Without a product object, the product fields keep their Java defaults: 0 for the
        // numbers, and null for the title and the price text.
        if (product != null) {
            this.product.productId = product.optLong("productId");
            this.product.specId = product.optLong("specId");
            this.product.stock = product.optInt("stock");
            this.product.quantity = product.optInt("quantity");
            this.product.title = product.optString("title");
            this.product.price.text = product.optJSONObject("price").optString("text");
        }
        this.currencySymbol = json.optString("currencySymbol");
        // hasReceiver is read from the top level, not from the receiver object, and is false when
        // absent.
        this.receiverStatus.hasReceiver = json.optBoolean("hasReceiver");
        // receiver stays null unless the key exists, so callers reading it must check for null
        // first.
        if (json.has("receiver"))
            this.receiver = new ReceiverAddressInfo(json.optJSONObject("receiver"));
        // Coupon and points default to 0 when they are missing or not numeric.
        this.coupon = json.optDouble("coupon", 0);
        this.points = json.optDouble("points", 0);
    }
}
