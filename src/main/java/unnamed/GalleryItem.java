/*
 * Parses one gallery or notice entry. optString turns each missing key into an empty string, so no
 * field is null.
 */
package unnamed;

import org.json.JSONObject;

/** An image of a gallery strip, or a notice row: its text and the value it selects. */
public class GalleryItem {
    public String imageUrl;
    public String value;
    public String title;

    public GalleryItem(JSONObject json) {
        this.imageUrl = json.optString("imageUrl");
        this.value = json.optString("value");
        this.title = json.optString("title");
    }
}
