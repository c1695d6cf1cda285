/*
 * Parses a cart-count response. A missing StatusInfo makes the constructor throw JSONException,
 * while a missing count reads as 0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** How many items the user's cart holds. */
public final class CartSimpleResult {
    public ListResult status;
    public int count;

    public CartSimpleResult(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.count = json.optInt("count");
    }
}
