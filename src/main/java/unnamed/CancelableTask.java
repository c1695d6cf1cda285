package unnamed;

/** Told when a screen closes, to stop its work. */
public interface CancelableTask {
    void onCancel();
}
