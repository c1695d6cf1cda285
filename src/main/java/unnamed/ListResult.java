package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** The "StatusInfo" block that every server response starts with. */
public class ListResult implements Serializable {
    public boolean success;
    public String message = "";

    public ListResult(String responseText) throws JSONException {
        this(new JSONObject(responseText).getJSONObject("StatusInfo"));
    }

    public ListResult(JSONObject statusInfo) {
        this.success = statusInfo.optBoolean("success");
        this.message = statusInfo.optString("message");
    }
}
