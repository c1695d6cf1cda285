/*
 * Parses a required StatusInfo and an optional items array into MessageItems in server order.
 * pageIndex and pageCount default to zero when absent.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of messages, oldest first, or the conversation list. */
public final class MessageListResult {
    public ListResult status;
    public ArrayList<MessageItem> items = new ArrayList<MessageItem>();
    public int pageIndex;
    public int pageCount;

    public MessageListResult(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++)
            this.items.add(new MessageItem(array.getJSONObject(i)));
        // Paging numbers are read after the items; a missing key gives zero, not an error.
        this.pageIndex = json.optInt("pageIndex");
        this.pageCount = json.optInt("pageCount");
    }
}
