/*
 * Parses a like response. The status block must exist, a missing entry becomes an empty ListEntry
 * with id 0 and an empty name, and a missing likeCount is 0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a like or unlike: the liker and the product's new like count. */
public final class LikeResult {
    public ListResult status;
    public ListEntry entry;
    public int likeCount;

    public LikeResult(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.entry = new ListEntry(json.optJSONObject("entry") == null ? new JSONObject() : json.optJSONObject("entry"));
        this.likeCount = json.optInt("likeCount");
    }
}
