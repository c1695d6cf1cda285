/*
 * Parses a group's id and its actions from JSON. ApiClient.openGroup builds one from the server's
 * reply and dispatches its first item.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of actions on the home page, reached by a link "actiongroup:<id>". */
public final class ActionGroup implements Serializable {
    public int id;
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public ActionGroup(JSONObject json) {
        // A missing id reads as 0, and a missing "items" array leaves items empty.
        this.id = json.optInt("id");
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++)
            this.items.add(new ActionItem(array.optJSONObject(i)));
    }
}
