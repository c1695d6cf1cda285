/*
 * Parses the cart answer: a required status, the shop groups and the checkout action.
 * JSONException is thrown when the text is not an object or has no "StatusInfo".
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's cart: its items grouped by shop, and the action that checks items out. */
public final class CartResult implements Serializable {
    public ListResult status;
    public ArrayList groups = new ArrayList();
    public ActionItem checkoutAction;

    public CartResult(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("groups");
        // A missing "groups" array gives an empty cart, not an error.
        for (int i = 0; array != null && i < array.length(); i++)
            this.groups.add(new CartGroup(array.getJSONObject(i)));
        // A missing checkout action becomes one built from an empty object, so checkoutAction is
        // never null.
        this.checkoutAction = new ActionItem(json.optJSONObject("checkoutAction") == null ? new JSONObject() : json.optJSONObject("checkoutAction"));
    }
}
