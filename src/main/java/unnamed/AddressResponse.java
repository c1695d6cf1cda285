/*
 * Parses the reply to an added address. A missing StatusInfo throws JSONException, and a missing
 * receiverId reads as 0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to an added address: its new id. */
public class AddressResponse {
    public ListResult result;
    public int receiverId;

    public AddressResponse(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.result = new ListResult(json.getJSONObject("StatusInfo"));
        this.receiverId = json.optInt("receiverId");
    }
}
