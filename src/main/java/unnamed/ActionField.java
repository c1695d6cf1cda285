/*
 * Pairs a parsed entry with the view built for it.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A form entry as shown: its input view and the options it offers now. */
public final class ActionField {
    public ActionEntry entry;
    public ArrayList<CataOption> options;
    public View view;

    public ActionField(ActionEntry entry, View view) {
        this.entry = entry;
        // The options are copied, so the shown choices can be replaced without altering
        // entry.options.
        this.options = new ArrayList<CataOption>(entry.options);
        this.view = view;
    }
}
