package unnamed;

/** Asks a view to refresh its content, or to report what it has loaded. */
public interface DetailCallback {
    void onRefresh();
}
