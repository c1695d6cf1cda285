/*
 * Builds one category from JSON: an absent name gives an empty string and an absent children array
 * an empty list.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A category of a shop's products and its sub-categories. */
public final class ShopCategory {
    public String name;
    /**
     * Raw list; every element added here is a ShopSubItem.
     */
    public ArrayList children = new ArrayList();

    ShopCategory(JSONObject json) {
        this.name = json.optString("name");
        JSONArray array = json.optJSONArray("children");
        for (int i = 0; array != null && i < array.length(); i++)
            this.children.add(new ShopSubItem(array.optJSONObject(i)));
    }
}
