/*
 * Lets a screen stop its pending work when it closes.
 */
package unnamed;

/** Told when a screen closes, to stop its work. */
public interface CancelListener {
    void onCancel();
}
