/*
 * Parses a follow or unfollow response. StatusInfo is required, so its absence throws
 * JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a follow or unfollow: its status and the relation that now holds. */
public class FollowResponse {
    public ListResult status;
    public String relation;

    public FollowResponse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        // Null when the key is absent, so callers can tell that case from an empty relation and
        // keep the old one.
        this.relation = json.has("relation") ? json.optString("relation") : null;
    }
}
