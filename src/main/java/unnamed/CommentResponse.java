/*
 * Parses one page of comments. StatusInfo is required, and a missing items array leaves the list
 * empty. An element that is not an object makes getJSONObject throw JSONException out of the
 * constructor.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of comments. */
public final class CommentResponse implements Serializable {
    public ListResult status;
    public ArrayList<Comment> items = new ArrayList<Comment>();

    public CommentResponse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++)
            this.items.add(new Comment(array.getJSONObject(i)));
    }
}
