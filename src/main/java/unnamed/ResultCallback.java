package unnamed;

/** Told a screen's result code. */
public interface ResultCallback {
    void onResult(int code);
}
