/*
 * Adds nothing to SimpleAdapter; data, row layout and the from keys and to view ids pass straight
 * through, matched by position in the two arrays.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** Rows of text bound by key to the views of a row layout. */
public class SimpleListAdapter extends SimpleAdapter {

    public SimpleListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
    }
}
