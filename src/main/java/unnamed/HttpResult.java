/*
 * Parses a catalog response: first the status block, which must exist or a JSONException is
 * thrown, then one CataOption per object in items, or none when items is absent.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The answer to /action/Catalog: the options of the next field. */
public final class HttpResult {
    public ListResult status;
    public ArrayList<CataOption> items = new ArrayList<CataOption>();

    public HttpResult(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++)
            this.items.add(new CataOption(array.getJSONObject(i)));
    }
}
