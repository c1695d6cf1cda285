package unnamed;

/** Told when what a view shows should be fetched again; each view answers under its own name. */
public interface UpdateCallback {
    default void onUpdate() {
    }

    default void updateWeiboDetail() {
    }
}
