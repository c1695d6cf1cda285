/*
 * Builds a MapItem from the same JSON object the entry was given and keeps it under detail. An
 * optional actions array becomes ActionItems, and the list stays empty when the key is missing.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One entry of a server list: its detail and the actions a tap runs. */
public class MapEntry {
    public Detail detail = new Detail();
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public MapEntry(JSONObject json) {
        detail.mapItem = new MapItem(json);
        JSONArray array = json.optJSONArray("actions");
        for (int i = 0; array != null && i < array.length(); i++)
            actions.add(new ActionItem(array.optJSONObject(i)));
    }

    public static final class Detail {
        public MapItem mapItem;
    }
}
