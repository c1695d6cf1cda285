/*
 * Parses one block of a post detail: author, text runs, an optional image, an optional forwarded
 * block of the same shape, the counts and the date.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A post, a forwarded post, or a row of the detail page's lists. */
public final class DetailBlock {
    public static final class Author {
        public String uid;
        public String name;
        public String avatarUrl;
    }

    public static final class Image {
        public String url;
    }

    public Author author = new Author();
    public ArrayList<DetailTextPart> textParts = new ArrayList<DetailTextPart>();
    public Image image;
    public DetailBlock forwarded;
    public int commentCount;
    public int hitCount;
    public String dateText;

    public DetailBlock(JSONObject json) {
        // A missing author object leaves all three author fields as empty strings, never null.
        JSONObject author = json.optJSONObject("author");
        this.author.uid = author == null ? "" : author.optString("uid");
        this.author.name = author == null ? "" : author.optString("name");
        this.author.avatarUrl = author == null ? "" : author.optString("avatarUrl");
        JSONArray parts = json.optJSONArray("textParts");
        // Each element is read as a string; a missing array leaves textParts empty.
        for (int i = 0; parts != null && i < parts.length(); i++)
            this.textParts.add(new DetailTextPart(parts.optString(i)));
        // image stays null when the object is absent, so readers must check it.
        if (json.optJSONObject("image") != null) {
            this.image = new Image();
            this.image.url = json.optJSONObject("image").optString("url");
        }
        // Recurses, so a forwarded block can itself carry a forwarded block.
        if (json.optJSONObject("forwarded") != null)
            this.forwarded = new DetailBlock(json.optJSONObject("forwarded"));
        // Missing counts read as 0 and a missing date as an empty string.
        this.commentCount = json.optInt("commentCount");
        this.hitCount = json.optInt("hitCount");
        this.dateText = json.optString("dateText");
    }
}
