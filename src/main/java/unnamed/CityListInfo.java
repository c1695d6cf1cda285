/*
 * Parses a region-list response into CityItem entries. Only StatusInfo is required; the other keys
 * are optional.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The regions below one region. */
public class CityListInfo implements Serializable {
    public ListResult status;
    public boolean hasChildren;
    public ArrayList<CityItem> cities = new ArrayList<CityItem>();

    public CityListInfo(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        // A missing hasChildren reads as false.
        this.hasChildren = json.optBoolean("hasChildren");
        // Without a cities array the list stays empty. Each element must be an object, and a
        // missing id or name becomes 0 or an empty string.
        JSONArray array = json.optJSONArray("cities");
        for (int i = 0; array != null && i < array.length(); i++)
            this.cities.add(new CityItem(array.optJSONObject(i).optInt("id"), array.optJSONObject(i).optString("name")));
    }
}
