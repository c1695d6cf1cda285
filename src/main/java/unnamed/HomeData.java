/*
 * Parses the home page response into its status, page look, and lists of actions and groups.
 * StatusInfo is required and throws JSONException when absent. A missing pageConfig is parsed from
 * an empty object.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The home page: its look, and the actions and groups that its links name. */
public final class HomeData {
    public ListResult status;
    public PageData pageConfig;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public ArrayList<ActionGroup> groups = new ArrayList<ActionGroup>();

    public HomeData(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.pageConfig = new PageData(json.optJSONObject("pageConfig") != null ? json.optJSONObject("pageConfig") : new JSONObject());
        JSONArray array = json.optJSONArray("actions");
        // Entries keep response order. A missing array leaves its list empty, and a non-object
        // entry makes getJSONObject throw.
        for (int i = 0; array != null && i < array.length(); i++)
            this.actions.add(new ActionItem(array.getJSONObject(i)));
        array = json.optJSONArray("groups");
        for (int i = 0; array != null && i < array.length(); i++)
            this.groups.add(new ActionGroup(array.getJSONObject(i)));
    }
}
