/*
 * Single-method callback that receives the new integer value after a change.
 */
package unnamed;

/** Told when a quantity changes. */
public interface RangeValueListener {
    void onValueChanged(int value);
}
