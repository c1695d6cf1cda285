/*
 * Parses one friends' feed response into its status, paging info and list of FeedItem objects.
 * StatusInfo is required, and getJSONObject throws JSONException when it is missing.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of the friends' feed. */
public class FeedPage {
    public ListResult status;
    public PageInfo pageInfo;
    public ArrayList<FeedItem> items = new ArrayList<FeedItem>();

    public FeedPage(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        // A missing pageInfo is parsed from an empty object, so pageInfo is never null.
        this.pageInfo = new PageInfo(json.optJSONObject("pageInfo") == null ? new JSONObject() : json.optJSONObject("pageInfo"));
        JSONArray array = json.optJSONArray("items");
        // A missing items array leaves the list empty. A non-object entry makes getJSONObject
        // throw.
        for (int i = 0; array != null && i < array.length(); i++)
            this.items.add(new FeedItem(array.getJSONObject(i)));
    }
}
