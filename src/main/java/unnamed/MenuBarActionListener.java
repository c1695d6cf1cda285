/*
 * A single callback with no arguments and no result.
 */
package unnamed;

/** What the menu's action row (type 102) does on the screen that set it. */
public interface MenuBarActionListener {
    void onAction();
}
