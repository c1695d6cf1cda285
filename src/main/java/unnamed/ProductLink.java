/*
 * Parses a link row's title and action from JSON; a missing "action" object still gives an
 * ActionItem built from an empty JSONObject, so action is never null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A link row of a product's page. */
public final class ProductLink implements Serializable {
    public String title;
    public ActionItem action;

    ProductLink(JSONObject json) {
        this.title = json.optString("title");
        this.action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
    }
}
