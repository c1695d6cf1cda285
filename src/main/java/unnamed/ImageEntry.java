package unnamed;

/** One picture of an image grid. */
public class ImageEntry {
    public String url;

    public ImageEntry() {
    }
}
