/*
 * Reads one order line from JSON with opt getters, so absent fields give 0 or an empty string. A
 * missing price object gives an OrderPrice with empty parts.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One product line of an order. */
public class OrderItem implements Serializable {
    public String imageUrl;
    public String name;
    public long itemId;
    public long orderId;
    public int count;
    public OrderPrice price;

    public OrderItem(JSONObject json) {
        this.imageUrl = json.optString("imageUrl");
        this.name = json.optString("name");
        this.itemId = json.optLong("itemId");
        this.orderId = json.optLong("orderId");
        this.count = json.optInt("count");
        this.price = new OrderPrice(json.optJSONObject("price"));
    }
}
