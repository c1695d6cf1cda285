/*
 * Parses one JSON response. StatusInfo is required, and getJSONObject throws JSONException when it
 * is missing; the other keys are optional.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a login, a registration or a change of name: the status, the login token and the user. */
public final class LoginResult {
    public ListResult status;
    public String loginString;
    public UserInfo user;

    public LoginResult(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        // optString gives an empty string when loginString is absent.
        this.loginString = json.optString("loginString");
        JSONObject user = json.optJSONObject("user");
        // user stays null when the response has no user object, so callers must check it.
        if (user != null)
            this.user = new UserInfo(user);
    }
}
