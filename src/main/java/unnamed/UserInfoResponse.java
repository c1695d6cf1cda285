/*
 * Parses the user info response: a missing StatusInfo throws JSONException, while a missing or
 * non-object userData leaves userData null, so callers check it.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to /weshop/user/WsUserInfo: the user center's data. */
public final class UserInfoResponse {
    public ListResult status;
    public UserData userData;

    public UserInfoResponse(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        JSONObject data = json.optJSONObject("userData");
        if (data != null)
            this.userData = new UserData(data);
    }
}
