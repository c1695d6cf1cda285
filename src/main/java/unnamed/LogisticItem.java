/*
 * Wraps one JSON step; a missing time or content key becomes an empty string through optString.
 * dateLabel is never read from JSON.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One step of a parcel's way: when ("yyyy-MM-dd HH:mm:ss") and what happened. */
public class LogisticItem implements Serializable {
    public String time;
    public String content;
    /** The day heading shown above the first step of each day; empty for the others. */
    public String dateLabel = "";

    public LogisticItem(JSONObject json) {
        this.time = json.optString("time");
        this.content = json.optString("content");
    }
}
