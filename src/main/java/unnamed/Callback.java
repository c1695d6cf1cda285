/*
 * Lets a screen report that its work has finished.
 */
package unnamed;

/** Told when a screen's work is done. */
public interface Callback {
    void onComplete();
}
