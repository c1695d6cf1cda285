/*
 * Wraps one text run exactly as the server gave it, with no parsing.
 */
package unnamed;

/** One run of a post's text. */
public final class DetailTextPart {
    public String text;

    public DetailTextPart(String text) {
        this.text = text;
    }
}
