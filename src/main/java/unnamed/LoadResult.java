/*
 * Parses one page. The status block is required, titles and counts default to empty or 0, and
 * entries, gallery items and tabs each fill from their array when present. Array elements are read
 * with getJSONObject, so a non-object entry throws and the whole page fails.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of a server list. */
public class LoadResult {
    public ListResult status;
    public String title;
    public String header;
    public int pageCount;
    public int totalCount;
    public ArrayList<MapEntry> entries = new ArrayList<MapEntry>();
    public ArrayList<GalleryItem> galleryItems = new ArrayList<GalleryItem>();
    /** The list's categories, shown as tabs. */
    public ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();

    public LoadResult(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        status = new ListResult(json.getJSONObject("StatusInfo"));
        title = json.optString("title");
        header = json.optString("header");
        pageCount = json.optInt("pageCount");
        totalCount = json.optInt("totalCount");
        JSONArray array = json.optJSONArray("entries");
        for (int i = 0; array != null && i < array.length(); i++)
            entries.add(new MapEntry(array.getJSONObject(i)));
        array = json.optJSONArray("galleryItems");
        for (int i = 0; array != null && i < array.length(); i++)
            galleryItems.add(new GalleryItem(array.getJSONObject(i)));
        array = json.optJSONArray("tabs");
        for (int i = 0; array != null && i < array.length(); i++) {
            tabs.add(new ActionItem(array.getJSONObject(i)));
            // itemType is read again from the raw tab object after the ActionItem is built.
            // tabs.get(i) matches element i because tabs starts empty and gains exactly one item
            // per pass.
            tabs.get(i).itemType = array.getJSONObject(i).optInt("itemType");
        }
    }
}
