/*
 * Implementations receive the three counts as separate ints on each onScroll call.
 */
package unnamed;

/** The scroll position of a list: first visible row, visible rows, all rows. */
public interface ScrollListener {
    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
