/*
 * Holds one cart row. The JSON constructor fills id, name, price, quantity and action, and leaves
 * groupId, groupNote and selected at their defaults.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A row of the cart: a shop's header (id 0) or one product with its quantity. */
public final class CartItem implements Serializable {
    public long groupId;
    public String name;
    public String groupNote;
    public long id;
    public double price;
    public int quantity;
    public ActionItem action;
    public boolean selected;

    public CartItem() {
    }

    CartItem(JSONObject json) {
        this.id = json.optLong("id");
        this.name = json.optString("name");
        // A missing price gives NaN, which optDouble returns by default.
        this.price = json.optDouble("price");
        this.quantity = json.optInt("quantity");
        // A missing action becomes one built from an empty object, so action is never null.
        this.action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
    }
}
