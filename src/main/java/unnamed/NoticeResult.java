/*
 * Parses a required StatusInfo and four optional string keys. Each missing key becomes an empty
 * string through optString, so no field is null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to the notice check: the newest notice, or an empty id when there is none new. */
public final class NoticeResult {
    public ListResult status;
    public String id;
    public String message;
    public String url;
    public String date;

    public NoticeResult(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.id = json.optString("id");
        this.message = json.optString("message");
        this.url = json.optString("url");
        this.date = json.optString("date");
    }
}
