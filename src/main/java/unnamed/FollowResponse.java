package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a follow or unfollow: its status and the relation that now holds. */
public class FollowResponse {
    public ListResult result;
    public String relation;

    public FollowResponse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.result = new ListResult(json.getJSONObject("StatusInfo"));
        this.relation = json.has("relation") ? json.optString("relation") : null;
    }
}
