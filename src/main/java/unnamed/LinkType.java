/*
 * The two kinds that a LinkTarget's type holds when it is not null.
 */
package unnamed;

/** What a link in a server page points at. */
public enum LinkType {
    ACTION, ACTIONGROUP
}
