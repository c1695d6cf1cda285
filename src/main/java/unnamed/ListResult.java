/*
 * Reads a status block with org.json defaults: success false, empty strings, returnCode 0 and
 * retryDisabled false when keys are absent. The string constructor parses a whole response and
 * delegates, throwing JSONException if StatusInfo is missing; the JSONObject constructor never
 * throws for missing keys.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The "StatusInfo" block that every server response starts with. */
public class ListResult implements Serializable {
    public boolean success;
    public String message = "";
    /** Actions offered with the message. */
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    /** True hides the "retry" choice. */
    public boolean retryDisabled;
    /** The result type that a result dialog reports (1, 2, 6, 7 home, 8 home and reload). */
    public int returnCode;
    /** The status text that a result dialog shows. */
    public String status = "";

    public ListResult(String responseText) throws JSONException {
        this(new JSONObject(responseText).getJSONObject("StatusInfo"));
    }

    public ListResult(JSONObject statusInfo) {
        this.success = statusInfo.optBoolean("success");
        this.message = statusInfo.optString("message");
        JSONArray array = statusInfo.optJSONArray("items");
        // Items are read with optJSONObject, so a non-object entry is passed on as null rather
        // than failing the parse.
        for (int i = 0; array != null && i < array.length(); i++)
            this.items.add(new ActionItem(array.optJSONObject(i)));
        this.retryDisabled = statusInfo.optBoolean("retryDisabled");
        this.returnCode = statusInfo.optInt("returnCode");
        this.status = statusInfo.optString("status");
    }
}
