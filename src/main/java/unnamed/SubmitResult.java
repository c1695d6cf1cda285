/*
 * Parses an order-submit response; a missing StatusInfo throws, while the other fields fall back
 * to false, an empty string and 0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A placed order: whether it is to be paid now, its trades ("id,id") and the (first) seller. */
public class SubmitResult {
    public ListResult status;
    public boolean needPay;
    public String tradeIds;
    public long sellerUid;

    public SubmitResult(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.needPay = json.optBoolean("needPay");
        // Kept as the raw comma-joined string; nothing here splits it.
        this.tradeIds = json.optString("tradeIds");
        this.sellerUid = json.optLong("sellerUid");
    }
}
