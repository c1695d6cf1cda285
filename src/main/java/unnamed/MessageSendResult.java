/*
 * Parses a required StatusInfo and an optional message object. message stays null when the
 * response has none, so callers must check it before use.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to sending a message: the message as the server stored it. */
public final class MessageSendResult {
    public ListResult status;
    public MessageItem message;

    public MessageSendResult(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        if (json.optJSONObject("message") != null)
            this.message = new MessageItem(json.optJSONObject("message"));
    }
}
