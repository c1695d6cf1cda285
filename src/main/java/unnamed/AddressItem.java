package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** An item that a list shows, with the action that opens it. */
public class AddressItem implements Serializable {
    public ActionItem action;

    public AddressItem(JSONObject json) {
        JSONObject action = json.optJSONObject("action");
        this.action = action == null ? new ActionItem() : new ActionItem(action);
    }
}
