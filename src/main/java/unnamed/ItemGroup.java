/*
 * Parses a module-page block from JSON: its ActionItems, image, titles and a Source. Source and
 * Target are nested Serializable records. A Target may carry a thumb that is itself a Target,
 * nesting as deep as the JSON does.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A block of items on a module page; carried with the action chosen from it. */
public final class ItemGroup implements Serializable {
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    public String image;
    public String title;
    public String subtitle;
    public Source source;

    public ItemGroup(JSONObject json) {
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++)
            this.items.add(new ActionItem(array.optJSONObject(i)));
        this.image = json.optString("image");
        this.title = json.optString("title");
        this.subtitle = json.optString("subtitle");
        // An absent source is parsed from an empty object, so source is never null; it then has
        // type 0 and a null target.
        this.source = new Source(json.optJSONObject("source") != null ? json.optJSONObject("source") : new JSONObject());
    }

    /** Where the group's content comes from; type 2 borrows the target's image. */
    public static final class Source implements Serializable {
        public int type;
        public Target target;

        Source(JSONObject json) {
            this.type = json.optInt("type");
            this.target = json.optJSONObject("target") != null ? new Target(json.optJSONObject("target")) : null;
        }
    }

    public static final class Target implements Serializable {
        public String url;
        public Target thumb;

        Target(JSONObject json) {
            this.url = json.optString("url");
            // Recursion stops at the first level without a thumb object.
            this.thumb = json.optJSONObject("thumb") != null ? new Target(json.optJSONObject("thumb")) : null;
        }
    }
}
