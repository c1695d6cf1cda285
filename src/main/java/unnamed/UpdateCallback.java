package unnamed;

/** Told when what a view shows should be fetched again. */
public interface UpdateCallback {
    default void onUpdate() {
    }
}
