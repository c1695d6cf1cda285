/*
 * Parses a re-pricing response. StatusInfo is required, while data and extra are optional; when
 * they are absent, their holders keep the defaults: count 0 and a null coupon or points. Both the
 * quantity and the receiver result runnables read these fields.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A buy-now order priced again: the count, and the coupon and points amounts that apply to it. */
public class RepricedOrderResult {
    public ListResult status;
    /**
     * The holders are created up front, so data and extra are never null after construction.
     */
    public Data data = new Data();
    public Extra extra = new Extra();

    public static class Text {
        public String text;

        Text(JSONObject json) {
            this.text = json.optString("text");
        }
    }

    public static class Data {
        public int count;
        public Text coupon;
    }

    public static class Extra {
        public Text points;
    }

    public RepricedOrderResult(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            this.data.count = data.optInt("count");
            this.data.coupon = data.has("coupon") ? new Text(data.optJSONObject("coupon")) : null;
        }
        JSONObject extra = json.optJSONObject("extra");
        if (extra != null && extra.has("points"))
            this.extra.points = new Text(extra.optJSONObject("points"));
    }
}
