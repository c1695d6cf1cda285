/*
 * Parses a further page of a detail tab into data.page.items. It fills a nested data/page/paging
 * layout, but reads items, next and pageIndex from the response's top level.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A further page of a detail list; next is null on the last page. */
public final class DetailListResult {
    public static final class Page {
        public ArrayList<DetailBlock> items = new ArrayList<DetailBlock>();
        public String next;
    }

    public static final class Data {
        public Page page = new Page();
    }

    public static final class Paging {
        public int pageIndex;
    }

    public ListResult status;
    public Data data = new Data();
    public Paging paging = new Paging();

    public DetailListResult(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.status = new ListResult(json.getJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++)
            data.page.items.add(new DetailBlock(array.getJSONObject(i)));
        // isNull is true for both a missing key and a JSON null, so either gives a null next. Any
        // other value is read as a string.
        data.page.next = json.isNull("next") ? null : json.optString("next");
        // A missing pageIndex reads as 0.
        paging.pageIndex = json.optInt("pageIndex");
    }
}
