/*
 * Builds one shop's share of the cart from JSON: id, name and note, plus one CartItem per element
 * of "items".
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One shop's part of the cart. */
public final class CartGroup implements Serializable {
    public long id;
    public String name;
    public String note;
    public ArrayList items = new ArrayList();

    CartGroup(JSONObject json) throws JSONException {
        // opt reads give 0 or "" for missing keys instead of throwing.
        this.id = json.optLong("id");
        this.name = json.optString("name");
        this.note = json.optString("note");
        JSONArray array = json.optJSONArray("items");
        // A missing "items" array leaves the list empty; an element that is not an object throws.
        for (int i = 0; array != null && i < array.length(); i++)
            this.items.add(new CartItem(array.getJSONObject(i)));
    }
}
