/*
 * Parses a shipping-fee response into a status and one ShippingItem per entry of the items array.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Each shop's shipping to a receiver's city. */
public class ShippingFeeResult {
    public ListResult status;
    public ArrayList<ShippingItem> items = new ArrayList<ShippingItem>();

    /**
     * getJSONObject throws JSONException when StatusInfo is absent or not an object, so the caller
     * gets no partial result.
     */
    public ShippingFeeResult(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("items");
        // The null check in the loop condition ends the loop at once when the items array is
        // missing.
        for (int i = 0; array != null && i < array.length(); i++)
            this.items.add(new ShippingItem(array.optJSONObject(i)));
    }
}
