/*
 * Parses a user leniently, with absent fields as empty strings; being Serializable, it can be put
 * in Intent extras or a Bundle.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A user as the server describes one: id, name and avatar. */
public final class UserInfo implements Serializable {
    public String uid;
    public String name;
    public String avatarUrl;

    public UserInfo(JSONObject json) {
        this.uid = json.optString("uid");
        this.name = json.optString("name");
        this.avatarUrl = json.optString("avatarUrl");
    }
}
