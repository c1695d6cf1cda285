/*
 * Builds one order from its JSON object, reading scalar fields with opt getters, so missing keys
 * give 0 or an empty string instead of throwing.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One order of the user's order list: its shop, lines, total, seller and the actions it offers. */
public class OrderGroup implements Serializable {
    public long id;
    public String title;
    public String subtitle;
    public OrderPrice totalPrice;
    public long userId;
    public ArrayList<OrderItem> items = new ArrayList<OrderItem>();
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /** Opens the order's detail. */
    public ActionItem detailAction;

    public OrderGroup(JSONObject json) {
        this.id = json.optLong("id");
        this.title = json.optString("title");
        this.subtitle = json.optString("subtitle");
        // OrderPrice accepts a null object and keeps an empty amount and symbol, so a missing
        // totalPrice still yields a price that formats to an empty string.
        this.totalPrice = new OrderPrice(json.optJSONObject("totalPrice"));
        this.userId = json.optLong("userId");
        // A missing items array leaves the list empty, and the same variable is then reused for
        // the actions array.
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++)
            this.items.add(new OrderItem(array.optJSONObject(i)));
        array = json.optJSONArray("actions");
        for (int i = 0; array != null && i < array.length(); i++)
            this.actions.add(new ActionItem(array.optJSONObject(i)));
        this.detailAction = new ActionItem(json.optJSONObject("detailAction"));
    }
}
