/*
 * Parses the cart response into flat fields plus one list per shop. Each list holds a
 * ShopGroupHead with the shop's id and name, then one OrderItem per item, so users tell the kinds
 * apart by position or type. Only StatusInfo is required; the other keys fall back to defaults.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The cart to order: its shops' groups (a ShopGroupHead, then the lines), the goods total, the receiver. */
public class OrderCartInfo {
    public ListResult status;
    public String cartId;
    public String orderIdentity;
    public boolean hasReceiver;
    public ReceiverAddressInfo receiver;
    public double goodsTotal;
    public ActionItem linkAction;
    public ArrayList<ArrayList<Object>> shopGroups = new ArrayList<ArrayList<Object>>();

    public OrderCartInfo(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.cartId = json.optString("cartId");
        this.orderIdentity = json.optString("orderIdentity");
        // hasReceiver comes from its own key and is set apart from whether a receiver object is
        // present.
        this.hasReceiver = json.optBoolean("hasReceiver");
        // receiver stays null when the key is absent.
        if (json.has("receiver"))
            this.receiver = new ReceiverAddressInfo(json.optJSONObject("receiver"));
        // A missing or non-numeric goodsTotal becomes 0.
        this.goodsTotal = json.optDouble("goodsTotal", 0);
        // optJSONObject gives null when linkAction is missing, and that value goes straight to the
        // ActionItem constructor.
        this.linkAction = new ActionItem(json.optJSONObject("linkAction"));
        JSONArray shops = json.optJSONArray("shops");
        for (int i = 0; shops != null && i < shops.length(); i++) {
            JSONObject shop = shops.optJSONObject(i);
            ArrayList<Object> group = new ArrayList<Object>();
            // For example, a shop with two items gives a group of three: the head, then two
            // OrderItems.
            group.add(new ShopGroupHead(shop.optInt("shopId"), shop.optString("name")));
            JSONArray items = shop.optJSONArray("items");
            for (int j = 0; items != null && j < items.length(); j++)
                group.add(new OrderItem(items.optJSONObject(j)));
            this.shopGroups.add(group);
        }
    }

    /** A receiver has been chosen or added. */
    public void setReceiver(ReceiverAddressInfo info) {
        // Sets the flag together with the receiver, so later reads of hasReceiver see the new
        // choice.
        this.receiver = info;
        this.hasReceiver = true;
    }
}
