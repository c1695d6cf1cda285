/*
 * Lets a view write its own state into its screen's saved Bundle.
 */
package unnamed;

import android.os.Bundle;

/** A view's share of its screen's saved state. */
public interface BundleSaver {
    void saveState(Bundle bundle);
}
