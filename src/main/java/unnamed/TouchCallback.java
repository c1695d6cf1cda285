/*
 * One-method callback for raw touch events; returning void, it cannot consume them.
 */
package unnamed;

import android.view.MotionEvent;

/** Told of every touch that a layout receives, before its children handle it. */
public interface TouchCallback {
    void onTouched(MotionEvent event);
}
