/*
 * Holds only the label text shown in that row.
 */
package unnamed;

/** The last row of a detail list: a tap loads the next page. */
public final class LoadMoreItem {
    public String label;

    public LoadMoreItem(String label) {
        this.label = label;
    }
}
