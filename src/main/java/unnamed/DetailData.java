/*
 * Parses a whole post detail response. Only StatusInfo is required. The post, both tab pages and
 * both actions stay null when their objects are missing, while title and html fall back to empty
 * strings.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A post's detail page: the post, its two tab lists (comments, forwards) and its actions. */
public final class DetailData {
    public static final class Content {
        public String html;
    }

    public static final class TabPage {
        /**
         * A raw list with one DetailBlock per element of the tab's items array.
         */
        public ArrayList items = new ArrayList();
        public ActionItem moreAction;

        /**
         * moreAction stays null when the tab JSON has no moreAction object.
         */
        TabPage(JSONObject json) {
            JSONArray array = json.optJSONArray("items");
            for (int i = 0; array != null && i < array.length(); i++)
                items.add(new DetailBlock(array.optJSONObject(i)));
            if (json.optJSONObject("moreAction") != null)
                moreAction = new ActionItem(json.optJSONObject("moreAction"));
        }
    }

    public ListResult status;
    public String title;
    /**
     * Always created, so content.html can be read without a null check.
     */
    public Content content = new Content();
    public DetailBlock post;
    public TabPage firstTabPage;
    public TabPage secondTabPage;
    public ActionItem commentAction;
    public ActionItem forwardAction;

    public DetailData(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        this.title = json.optString("title");
        // html is read from the top level of the response, not from a nested object.
        this.content.html = json.optString("html");
        if (json.optJSONObject("post") != null)
            this.post = new DetailBlock(json.optJSONObject("post"));
        if (json.optJSONObject("firstTab") != null)
            this.firstTabPage = new TabPage(json.optJSONObject("firstTab"));
        if (json.optJSONObject("secondTab") != null)
            this.secondTabPage = new TabPage(json.optJSONObject("secondTab"));
        if (json.optJSONObject("commentAction") != null)
            this.commentAction = new ActionItem(json.optJSONObject("commentAction"));
        if (json.optJSONObject("forwardAction") != null)
            this.forwardAction = new ActionItem(json.optJSONObject("forwardAction"));
    }
}
