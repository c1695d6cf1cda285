/*
 * Built from JSON within this package only; a missing id gives 0 and a missing name an empty
 * string.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A user who likes a product. */
public final class ListEntry implements Serializable {
    public long id;
    public String name;

    ListEntry(JSONObject json) {
        this.id = json.optLong("id");
        this.name = json.optString("name");
    }
}
