/*
 * Reads a block's drawing settings from JSON; absent numbers default to 0 and an absent hideTitle
 * to false.
 */
package unnamed;

import org.json.JSONObject;

/** How a block of a module page is drawn. */
public final class ItemStyle {
    public int columnCount;
    public int shape;
    public int displayMode;
    public int selectedTextColor;
    public int textColor;
    public int alignment;
    public int iconSize;
    public int titleColor;
    public int subtitleColor;
    public boolean hideTitle;
    /** The search box's target, with "{zhuiword}" where the words go. */
    public String searchUrl;

    public ItemStyle(JSONObject json) {
        this.columnCount = json.optInt("columnCount");
        this.shape = json.optInt("shape");
        this.displayMode = json.optInt("displayMode");
        // The four colors are ARGB ints. When a key is absent, the fixed opaque default here is
        // used instead of 0, which would be fully transparent.
        this.selectedTextColor = json.optInt("selectedTextColor", 0xffcc3300);
        this.textColor = json.optInt("textColor", 0xff333333);
        this.alignment = json.optInt("alignment");
        this.iconSize = json.optInt("iconSize");
        this.titleColor = json.optInt("titleColor", 0xff333333);
        this.subtitleColor = json.optInt("subtitleColor", 0xff888888);
        this.hideTitle = json.optBoolean("hideTitle");
        // An absent searchUrl becomes an empty string, not null.
        this.searchUrl = json.optString("searchUrl");
    }
}
