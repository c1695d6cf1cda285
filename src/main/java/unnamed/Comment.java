/*
 * Serves two uses. One is a comment parsed from JSON, where missing keys become empty strings. The
 * other is a seller note built from a shop id.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One comment: who wrote it, when, and what. */
public final class Comment implements Serializable {
    public String name;
    public String content;
    public String time;

    public Comment(JSONObject json) {
        this.name = json.optString("name");
        this.content = json.optString("content");
        this.time = json.optString("time");
    }

    /** A note to a shop's seller, sent with an order from the cart. */
    public String text = "";
    public int shopId;

    /**
     * Leaves name, content and time null; only shopId is set here, and text keeps its empty
     * default.
     */
    public Comment(int shopId) {
        this.shopId = shopId;
    }
}
