/*
 * Parses one block. type defaults to zero, groups are optional and content defaults to empty. A
 * missing or non-object style becomes an ItemStyle built from an empty JSONObject, so style is
 * never null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One block of a native page: its kind (ModulePageLayout's block types), style and groups. */
public final class ModuleBlock {
    public int type;
    public ItemStyle style;
    public ArrayList<ItemGroup> groups = new ArrayList<ItemGroup>();
    /** The layout's name for a custom block. */
    public String content;

    public ModuleBlock(JSONObject json) {
        this.type = json.optInt("type");
        // The empty JSONObject fallback means the ItemStyle constructor never receives null.
        this.style = new ItemStyle(json.optJSONObject("style") != null ? json.optJSONObject("style") : new JSONObject());
        JSONArray array = json.optJSONArray("groups");
        for (int i = 0; array != null && i < array.length(); i++)
            this.groups.add(new ItemGroup(array.optJSONObject(i)));
        this.content = json.optString("content");
    }
}
