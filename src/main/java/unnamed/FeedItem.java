package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry that the server sends: its user, and for the user center its order and service sections. */
public class FeedItem implements Serializable {
    public UserInfo userInfo;
    public OrderSection orderSection;
    public ServiceSection serviceSection;
    /** The user center's rows: each opens the action of its type. */
    public ArrayList<ActionItem> details = new ArrayList<ActionItem>();

    public FeedItem(JSONObject json) {
        JSONObject user = json.optJSONObject("userInfo");
        if (user != null)
            this.userInfo = new UserInfo(user);
        this.orderSection = new OrderSection(json.optJSONObject("orderSection"));
        this.serviceSection = new ServiceSection(json.optJSONObject("serviceSection"));
        JSONArray details = json.optJSONArray("details");
        for (int i = 0; details != null && i < details.length(); i++)
            this.details.add(new ActionItem(details.optJSONObject(i)));
    }

    static ArrayList<AddressItem> items(JSONArray array) {
        ArrayList<AddressItem> items = new ArrayList<AddressItem>();
        for (int i = 0; array != null && i < array.length(); i++)
            items.add(new AddressItem(array.optJSONObject(i)));
        return items;
    }

    public static final class OrderSection implements Serializable {
        public ActionItem allOrdersAction = new ActionItem();
        public ArrayList<AddressItem> statusItems = new ArrayList<AddressItem>();

        OrderSection(JSONObject json) {
            if (json == null)
                return;
            if (json.optJSONObject("allOrdersAction") != null)
                this.allOrdersAction = new ActionItem(json.optJSONObject("allOrdersAction"));
            this.statusItems = items(json.optJSONArray("statusItems"));
        }
    }

    public static final class ServiceSection implements Serializable {
        public ArrayList<AddressItem> items = new ArrayList<AddressItem>();

        ServiceSection(JSONObject json) {
            if (json != null)
                this.items = items(json.optJSONArray("items"));
        }
    }
}
