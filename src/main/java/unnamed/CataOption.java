/*
 * Reads one catalogue option from JSON; a missing value or label becomes an empty string, not
 * null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One value of a form field's catalogue: what is sent, and what is shown. */
public final class CataOption implements Serializable {
    public String value;
    public String label;

    public CataOption(JSONObject json) {
        this.value = json.optString("value");
        this.label = json.optString("label");
    }
}
