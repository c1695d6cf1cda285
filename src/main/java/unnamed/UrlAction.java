/*
 * Wraps one address string in a public field set by the constructor.
 */
package unnamed;

/** A web address to open as an action (the search box's result page). */
public final class UrlAction {
    public String url;

    public UrlAction(String url) {
        this.url = url;
    }
}
