/*
 * Parses the receiver-address list reply. StatusInfo becomes status, and each element of
 * "receivers" becomes a ReceiverAddressInfo.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's receiver addresses. */
public class AddressListResult implements Serializable {
    public ListResult status;
    public boolean hasData;
    public ArrayList<ReceiverAddressInfo> receivers = new ArrayList<ReceiverAddressInfo>();

    /**
     * This constructor leaves status null, hasData false and receivers empty.
     */
    public AddressListResult() {
    }

    public AddressListResult(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        // A reply without StatusInfo throws JSONException, and a missing hasData reads as false.
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.hasData = json.optBoolean("hasData");
        JSONArray array = json.optJSONArray("receivers");
        for (int i = 0; array != null && i < array.length(); i++)
            this.receivers.add(new ReceiverAddressInfo(array.optJSONObject(i)));
    }
}
