/*
 * Parses a registration response. A missing StatusInfo makes getJSONObject throw JSONException, as
 * does text that is not JSON. loginString, username and password fall back to empty strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to /passport/UserRegAuto: the new account and its login token. */
public final class RegResult {
    public ListResult status;
    public String loginString;
    public String username;
    public String password;

    public RegResult(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.loginString = json.optString("loginString");
        this.username = json.optString("username");
        this.password = json.optString("password");
    }
}
