/*
 * Reads page layout data from JSON. A missing html or image gives an empty string and a missing
 * color gives 0. Each element of blocks becomes a ModuleBlock in the same order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** How a page is drawn: as HTML when html is set, else natively on its background. */
public final class PageData {
    public String html;
    public int backgroundColor;
    public String backgroundImage;
    public ArrayList<ModuleBlock> blocks = new ArrayList<ModuleBlock>();
    /** The status of the request that loaded a module page. */
    public ListResult result;

    /**
     * result is not read from the JSON and stays null until it is assigned.
     */
    public PageData(JSONObject json) {
        this.html = json.optString("html");
        this.backgroundColor = json.optInt("backgroundColor");
        this.backgroundImage = json.optString("backgroundImage");
        JSONArray array = json.optJSONArray("blocks");
        for (int i = 0; array != null && i < array.length(); i++)
            this.blocks.add(new ModuleBlock(array.optJSONObject(i)));
    }
}
