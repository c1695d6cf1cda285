/*
 * No-argument, no-result callback; what an update does is up to each implementer.
 */
package unnamed;

/** Asks a view to update: load more, reload, or attach to its screen. */
public interface UpdateCallback {
    void onUpdate();
}
