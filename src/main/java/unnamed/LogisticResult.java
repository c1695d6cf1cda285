/*
 * Parses a logistics response. StatusInfo is required; items and tabs are optional arrays, and
 * when one is missing its list stays empty. Steps go into data.items in server order. Each tab is
 * an ActionItem with the parcel's queryId and selected flag added.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** An order's parcels as tabs, and the steps of the selected parcel, newest first. */
public class LogisticResult implements Serializable {
    public ListResult status;
    public Data data = new Data();
    public ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();

    public static class Data implements Serializable {
        public ArrayList<LogisticItem> items = new ArrayList<LogisticItem>();
    }

    public LogisticResult(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("items");
        // The null check sits in the loop condition, so a missing array skips the loop instead of
        // throwing.
        for (int i = 0; array != null && i < array.length(); i++)
            this.data.items.add(new LogisticItem(array.optJSONObject(i)));
        array = json.optJSONArray("tabs");
        for (int i = 0; array != null && i < array.length(); i++) {
            ActionItem tab = new ActionItem(array.optJSONObject(i));
            // queryId is copied from the raw tab object, apart from what the ActionItem
            // constructor reads.
            tab.queryId = array.optJSONObject(i).optString("queryId");
            // optBoolean gives false when selected is missing, so a response without flags leaves
            // every tab unselected.
            tab.selected = array.optJSONObject(i).optBoolean("selected");
            this.tabs.add(tab);
        }
    }
}
