/*
 * Parses a post-comment response. StatusInfo is required, and a missing comment object yields a
 * Comment with empty fields, so comment is never null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a posted comment: the comment as the list shows it. */
public final class CommentPostResult {
    public ListResult status;
    public Comment comment;

    public CommentPostResult(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.comment = new Comment(json.optJSONObject("comment") == null ? new JSONObject() : json.optJSONObject("comment"));
    }
}
