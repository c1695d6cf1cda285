/*
 * Copies eight string keys from one JSON object. optString turns each missing key into an empty
 * string, so no field is null after construction.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A list entry as a place: where it is, and what its card shows. */
public class MapItem implements Serializable {
    public String name;
    public String latitude;
    public String longitude;
    public String title;
    public String description;
    public String address;
    public String phone;
    public String imageUrl;

    public MapItem(JSONObject json) {
        this.name = json.optString("name");
        // Coordinates stay text; a caller that needs numbers must parse them and handle an empty
        // value.
        this.latitude = json.optString("latitude");
        this.longitude = json.optString("longitude");
        this.title = json.optString("title");
        this.description = json.optString("description");
        this.address = json.optString("address");
        this.phone = json.optString("phone");
        this.imageUrl = json.optString("imageUrl");
    }
}
