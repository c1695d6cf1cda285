/*
 * Parses the user center data: entry stays null when the key is absent or not an object, and
 * hideAccount falls back to an empty string.
 */
package unnamed;

import org.json.JSONObject;

/** The user center's data: its entry (user, order and service sections) and whether the account option is hidden. */
public final class UserData {
    public FeedItem entry;
    /** "1" hides the account option of the settings list, "0" shows it. */
    public String hideAccount;

    public UserData(JSONObject json) {
        JSONObject entry = json.optJSONObject("entry");
        if (entry != null)
            this.entry = new FeedItem(entry);
        this.hideAccount = json.optString("hideAccount");
    }
}
