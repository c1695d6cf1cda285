package unnamed;

import org.json.JSONException;

/** The answer to an account or push call that carries only its status. */
public final class BindResult {
    public ListResult status;

    public BindResult(String responseText) throws JSONException {
        this.status = new ListResult(responseText);
    }
}
