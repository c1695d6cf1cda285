/*
 * Parses a server form or result reply. The StatusInfo block becomes a ListResult, and the
 * "entries" and "items" arrays become ActionEntry and ActionItem lists. ApiClient.request returns
 * one of these for each ApiForm call.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A server form or result page: its text, its entries and the actions it offers. */
public final class ActionResult implements Serializable {
    public ListResult status;
    public String title;
    public String text;
    public int shareType;
    public ArrayList<ActionEntry> entries = new ArrayList<ActionEntry>();
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public ActionResult(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        // StatusInfo is required, because getJSONObject throws JSONException when it is missing.
        // Any array element that is not an object also throws below, while an absent array only
        // leaves its list empty.
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.title = json.optString("title");
        this.text = json.optString("text");
        this.shareType = json.optInt("shareType");
        JSONArray array = json.optJSONArray("entries");
        for (int i = 0; array != null && i < array.length(); i++)
            this.entries.add(new ActionEntry(array.getJSONObject(i)));
        array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++)
            this.items.add(new ActionItem(array.getJSONObject(i)));
    }
}
