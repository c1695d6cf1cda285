/*
 * Reads paging data with defaults of page 1 of 1 and 0 entries, so a response without paging reads
 * as a single page.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** Where a paged list stands: the page sent, the number of pages and of entries. */
public class PageInfo implements Serializable {
    public int pageIndex;
    public int pageCount;
    public int totalCount;

    public PageInfo(JSONObject json) {
        this.pageIndex = json.optInt("pageIndex", 1);
        this.pageCount = json.optInt("pageCount", 1);
        this.totalCount = json.optInt("totalCount");
    }
}
