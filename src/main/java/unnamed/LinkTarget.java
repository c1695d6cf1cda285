package unnamed;

/** A link of a server page, read by ApiClient.parseLink. */
public final class LinkTarget {
    /** null for links that are neither an action nor a group. */
    public LinkType type;
    /** The action's index in the page, or the group's id. */
    public String targetId = "";
    /** A web link that the WebView loads itself. */
    public boolean external;
}
