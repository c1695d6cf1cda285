package unnamed;

import org.json.JSONObject;

/** How a page is drawn: as HTML when html is set, else natively on its background. */
public final class PageData {
    public String html;
    public int backgroundColor;
    public String backgroundImage;

    public PageData(JSONObject json) {
        this.html = json.optString("html");
        this.backgroundColor = json.optInt("backgroundColor");
        this.backgroundImage = json.optString("backgroundImage");
    }
}
