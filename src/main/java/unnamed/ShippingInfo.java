/*
 * Holds one shop's delivery answer, read leniently: an absent code gives 0 and an absent message
 * an empty string.
 */
package unnamed;

import org.json.JSONObject;

/** Whether a shop delivers there (code 1; -1 or 0 not), what it says, and the fee. */
public class ShippingInfo {
    public int code;
    public String message;
    public OrderPrice fee;

    public ShippingInfo(JSONObject json) {
        this.code = json.optInt("code");
        this.message = json.optString("message");
        // fee stays null unless the key is present, so readers check it before use.
        this.fee = json.has("fee") ? new OrderPrice(json.optJSONObject("fee")) : null;
    }
}
