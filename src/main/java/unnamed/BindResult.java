/*
 * Parses a response that has only a status, throwing JSONException when "StatusInfo" is absent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** An answer that carries only its status. */
public final class BindResult {
    public ListResult status;

    public BindResult(String responseText) throws JSONException {
        this.status = new ListResult(new JSONObject(responseText).getJSONObject("StatusInfo"));
    }
}
