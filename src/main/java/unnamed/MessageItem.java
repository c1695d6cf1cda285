/*
 * Parses one message object. When their keys are missing, the text fields become empty strings,
 * mine becomes false and unread becomes zero.
 */
package unnamed;

import org.json.JSONObject;

/** One private message; in the conversation list, a conversation's last message with its unread count. */
public final class MessageItem {
    public String name;
    public String avatarUrl;
    public String content;
    /** "yyyy-MM-dd HH:mm:ss"; empty hides the time row. */
    public String time;
    public boolean mine;
    public int unread;
    /**
     * Null unless the object has an action object; the conversation list passes it to the row's
     * click listener.
     */
    public ActionItem action;

    public MessageItem(JSONObject json) {
        this.name = json.optString("name");
        this.avatarUrl = json.optString("avatar");
        this.content = json.optString("content");
        this.time = json.optString("time");
        this.mine = json.optBoolean("mine");
        this.unread = json.optInt("unread");
        // optJSONObject gives null for a missing or non-object action, so the ActionItem is built
        // only from a real object.
        if (json.optJSONObject("action") != null)
            this.action = new ActionItem(json.optJSONObject("action"));
    }
}
