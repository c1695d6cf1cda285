/*
 * A plain holder filled by other code. Both lists start empty, and key and name start as "".
 */
package unnamed;

import java.util.ArrayList;

/** One album (a MediaStore bucket): its photo ids, with 0 first for the camera cell, and their check marks. */
public final class AlbumItem {
    public String key = "";
    public String name = "";
    public ArrayList<Integer> photoIds = new ArrayList<Integer>();
    public ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();
}
