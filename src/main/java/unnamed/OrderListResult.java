/*
 * Parses one page of the order list. StatusInfo must be present or JSONException is thrown, and
 * pageCount falls back to 0. Each element of orders becomes an OrderGroup in the same order, and a
 * missing array leaves the list empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One page of the user's orders, and how many pages there are. */
public class OrderListResult {
    public ListResult status;
    public int pageCount;
    public ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();

    public OrderListResult(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.pageCount = json.optInt("pageCount");
        JSONArray array = json.optJSONArray("orders");
        for (int i = 0; array != null && i < array.length(); i++)
            this.orders.add(new OrderGroup(array.optJSONObject(i)));
    }
}
