/*
 * The class is Serializable, so whole items travel as Intent extras, which ActionDispatcher puts
 * under "ActionItem". An item is built from server JSON, from a UrlAction, or empty. The JSON
 * constructor maps short keys such as "type" and "param" onto the longer field names.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One action that the server offers: its type code picks the screen, the rest is handed to it. */
public class ActionItem implements Serializable {
    public int actionType;
    public int subType;
    /**
     * These defaults keep the String fields non-null for items made with the empty constructor.
     */
    public String url = "";
    public int zid;
    public int actionId;
    public String sourceId = "";
    /** Query fragment for the action's request, e.g. "&hpUid=3". */
    public String actionParam = "";
    public String title = "";
    public String imageUrl = "";
    /** Cache mode of the action's request; below 0 the screen is embedded instead of opened. */
    public int mode;
    public boolean keepHistory;
    public boolean isDefault;
    /** 1: the status dialog that offers this action reports its result type instead. */
    public int uiControl;
    /** Another server for this action's requests; empty for the app's own. */
    public String path = "";
    /** Query appended to this action's catalogue requests. */
    public String suffix;

    public ActionItem() {
    }

    public ActionItem(JSONObject json) {
        // The JSON key "type" fills actionType, and further down "param" fills actionParam.
        this.actionType = json.optInt("type");
        this.subType = json.optInt("subType");
        this.url = json.optString("url");
        this.zid = json.optInt("zid");
        this.actionId = json.optInt("actionId");
        this.sourceId = json.optString("sourceId");
        this.actionParam = json.optString("param");
        this.title = json.optString("title");
        this.imageUrl = json.optString("imageUrl");
        this.mode = json.optInt("mode");
        this.keepHistory = json.optBoolean("keepHistory");
        this.isDefault = json.optBoolean("isDefault");
        this.uiControl = json.optInt("uiControl");
        this.path = json.optString("path");
        // Unlike the other strings, a missing "suffix" stays null rather than becoming "", so
        // callers can tell an absent suffix from an empty one.
        this.suffix = json.optString("suffix", null);
    }

    /** The action as a query string, for the server to know which page is meant. */
    public String toParamString() {
        // For example, type 300, zid 5, actionId 7, sourceId "ab" and actionParam "&hpUid=3" give
        // "ActionType=300&ZID=5&ActionID=7&SourceID=ab&hpUid=3". actionParam must begin with "&"
        // to stay a separate parameter.
        return "ActionType=" + actionType + "&ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + sourceId + actionParam;
    }

    /** Opens a web address (type 20, subtype 10). */
    public ActionItem(UrlAction action) {
        // Every other field keeps its default, so mode is 0 and path is "".
        this.actionType = 20;
        this.subType = 10;
        this.url = action.url;
    }

    /** How a tab of this action is marked: 10 new, 11 hot. */
    public int itemType;

    /** A tab's state and the id its query sends (logistics tabs). */
    public boolean selected;
    /**
     * Nothing in this class fills selected or queryId from JSON, and queryId starts as "".
     */
    public String queryId = "";
    /** Set once a confirmed order action has been sent. */
    public boolean executed;
}
