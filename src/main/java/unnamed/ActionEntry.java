/*
 * Parses one form entry from JSON into plain fields plus its list of CataOption choices.
 * ActionResult builds one of these for each element of its "entries" array, and ActionField copies
 * the options for display.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a server form. kind: "text", "input", "compose", "checkbox", "spinner" or
 * "image"; a spinner with a catalogId is refilled from /action/Catalog when the spinner before it
 * changes.
 */
public final class ActionEntry implements Serializable {
    public String kind;
    public String name;
    public String label;
    public String value;
    public String sourceId;
    public String catalogId;
    public String imageUrl;
    public ArrayList<CataOption> options = new ArrayList<CataOption>();

    /**
     * optString turns an absent key into "", so no String field is left null. A missing "options"
     * array leaves the list empty through the null test in the loop condition.
     */
    public ActionEntry(JSONObject json) {
        this.kind = json.optString("kind");
        this.name = json.optString("name");
        this.label = json.optString("label");
        this.value = json.optString("value");
        this.sourceId = json.optString("sourceId");
        this.catalogId = json.optString("catalogId");
        this.imageUrl = json.optString("imageUrl");
        JSONArray array = json.optJSONArray("options");
        for (int i = 0; array != null && i < array.length(); i++)
            this.options.add(new CataOption(array.optJSONObject(i)));
    }
}
