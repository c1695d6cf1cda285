/*
 * Reads the advert's settings from JSON, with its actions parsed into ActionItems.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The HTML5 app's advert: its picture and actions, how it shows and how often. */
public final class AdvConfig {
    public String imageUrl;
    /** 0: a picture that opens the first action when tapped; 1: a picture only. */
    public int formType;
    public int backgroundColor;
    public boolean touchToClose;
    /** Milliseconds it stays before it fades. */
    public int showDuration;
    /** Minutes before it shows again. */
    public int popupInterval;
    public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();

    public AdvConfig(JSONObject json) {
        this.imageUrl = json.optString("imageUrl");
        this.formType = json.optInt("formType");
        this.backgroundColor = json.optInt("backgroundColor");
        this.touchToClose = json.optBoolean("touchToClose");
        // For example, 3000 here means three seconds on screen, and a popupInterval of 60 means an
        // hour between showings.
        this.showDuration = json.optInt("showDuration");
        this.popupInterval = json.optInt("popupInterval");
        // The actions come from the key "items", and a missing array leaves actionItems empty.
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++)
            this.actionItems.add(new ActionItem(array.optJSONObject(i)));
    }
}
