package unnamed;

import org.json.JSONException;

import java.io.Serializable;

/** An action's answer from the server: its status first. */
public class ActionResult implements Serializable {
    public ListResult list;

    public ActionResult(String response) throws JSONException {
        this.list = new ListResult(response);
    }
}
