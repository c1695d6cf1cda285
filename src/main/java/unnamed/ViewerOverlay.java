/*
 * Sets one overlay view's visibility: show makes it visible whatever its state, and toggle flips
 * it.
 */
package unnamed;

import android.view.View;

/** The image viewer's controls laid over the picture: shown on a touch, toggled by the menu button. */
public final class ViewerOverlay {
    private final View view;

    public ViewerOverlay(View view) {
        this.view = view;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void toggle() {
        // Only VISIBLE turns to GONE, so a view that is GONE or INVISIBLE becomes VISIBLE.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
