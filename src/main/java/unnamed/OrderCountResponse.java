/*
 * Parses the order-count JSON. StatusInfo is required, so getJSONObject throws JSONException when
 * it is absent. Each count uses optInt and reads 0 when its key is missing or not a number.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to /weshop/order/wsordernumber: how many orders wait in each state. */
public final class OrderCountResponse {
    public ListResult status;
    public int pendingPayCount;
    public int pendingShipCount;
    public int pendingReceiveCount;
    public int pendingReviewCount;
    public int afterSaleCount;

    public OrderCountResponse(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.pendingPayCount = json.optInt("pendingPay");
        this.pendingShipCount = json.optInt("pendingShip");
        this.pendingReceiveCount = json.optInt("pendingReceive");
        this.pendingReviewCount = json.optInt("pendingReview");
        this.afterSaleCount = json.optInt("afterSale");
    }
}
