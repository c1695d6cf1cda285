package unnamed;

/** Told when a quantity changes. */
public interface PriceListener {
    void onValueChanged(int value);
}
