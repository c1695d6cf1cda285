/*
 * Holds a price as two strings that start empty, so a null JSON object gives a price whose
 * format() returns the empty string.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** An amount of money as the server sends it: the number and the currency symbol. */
public class OrderPrice implements Serializable {
    public String amount = "";
    public String currencySymbol = "";

    public OrderPrice(JSONObject json) {
        if (json != null) {
            this.amount = json.optString("amount");
            this.currencySymbol = json.optString("currencySymbol");
        }
    }

    /**
     * Puts the symbol before the amount with no space: $ and 9.90 give $9.90.
     */
    public String format() {
        return currencySymbol + amount;
    }
}
