/*
 * Parses the pay-info response. Only StatusInfo is required; the strings fall back to empty and
 * paid falls back to false.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** What paying for trades takes: the order string for the pay SDK, the key its answer is signed with, the amount. */
public class OrderPayInfo implements Serializable {
    public ListResult status;
    public String orderInfo;
    public String signKey;
    public String amount;
    /** The trades are paid already. */
    public boolean paid;
    /** The result that the pay screen reports when paid. */
    public int resultCode;

    /**
     * The constructor does not set resultCode, so it stays 0 until it is assigned.
     */
    public OrderPayInfo(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.orderInfo = json.optString("orderInfo");
        this.signKey = json.optString("signKey");
        this.amount = json.optString("amount");
        this.paid = json.optBoolean("paid");
    }
}
