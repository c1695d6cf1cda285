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
}
