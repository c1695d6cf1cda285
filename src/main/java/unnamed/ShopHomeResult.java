/*
 * Parses one page of a shop home response: required StatusInfo, then an optional name, categories,
 * items and page count.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of a shop's products, with the shop's name and categories. */
public final class ShopHomeResult {
    public ListResult status;
    public String name;
    public ArrayList<ShopCategory> categories = new ArrayList<ShopCategory>();
    public ArrayList<ProductItem> items = new ArrayList<ProductItem>();
    public int pageCount;

    public ShopHomeResult(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        // getJSONObject throws when StatusInfo is missing, so the whole parse fails rather than
        // yield an unknown status.
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.name = json.optString("name");
        JSONArray array = json.optJSONArray("categories");
        for (int i = 0; array != null && i < array.length(); i++)
            this.categories.add(new ShopCategory(array.getJSONObject(i)));
        array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++)
            this.items.add(new ProductItem(array.getJSONObject(i)));
        // An absent pageCount reads as 0.
        this.pageCount = json.optInt("pageCount");
    }
}
