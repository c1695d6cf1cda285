/*
 * One sub-category parsed from JSON; an absent name reads as empty and an absent id as 0.
 */
package unnamed;

import org.json.JSONObject;

/** A sub-category: picking it lists its products. */
public final class ShopSubItem {
    public String name;
    public long id;

    ShopSubItem(JSONObject json) {
        this.name = json.optString("name");
        this.id = json.optLong("id");
    }
}
