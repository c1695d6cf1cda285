/*
 * Builds one grid product from a JSON object: the image URLs in array order, the title, a Detail
 * wrapping the detail string and an ActionItem. Missing keys never throw; they give an empty list,
 * empty strings or an ActionItem built from an empty object.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry with pictures, a title, a detail line and the action that opens it (a product of a grid). */
public class ProductItem implements Serializable {
    public ArrayList<String> images = new ArrayList<String>();
    public String title = "";
    public Detail detail;
    public ActionItem action;

    public ProductItem(JSONObject json) {
        JSONArray array = json.optJSONArray("images");
        // The null test sits in the loop condition, so a missing or non-array "images" key leaves
        // the list empty.
        for (int i = 0; array != null && i < array.length(); i++)
            this.images.add(array.optString(i));
        this.title = json.optString("title");
        this.detail = new Detail(json.optString("detail"));
        // The lookup falls back to an empty JSONObject, so action is never null after
        // construction.
        this.action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
    }

    public static class Detail implements Serializable {
        private final String text;

        Detail(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
