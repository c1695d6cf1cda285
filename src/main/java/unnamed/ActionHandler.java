/*
 * A single-method callback, and each screen supplies its own execute.
 */
package unnamed;

/** What the header's action button of a screen does. */
public interface ActionHandler {
    void execute();
}
