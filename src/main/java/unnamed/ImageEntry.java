/*
 * Holds a picture's sourceId; the empty constructor leaves it null.
 */
package unnamed;

/** One picture of an image grid: its address, which the picture viewer opens as its SourceID. */
public class ImageEntry {
    public String sourceId;

    public ImageEntry() {
    }
}
