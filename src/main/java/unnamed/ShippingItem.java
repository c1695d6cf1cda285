/*
 * Pairs a shop id with its shipping info; an absent shopId reads as 0.
 */
package unnamed;

import org.json.JSONObject;

/** One shop's shipping. */
public class ShippingItem {
    public int shopId;
    public ShippingInfo info;

    public ShippingItem(JSONObject json) {
        this.shopId = json.optInt("shopId");
        this.info = new ShippingInfo(json.optJSONObject("info"));
    }
}
