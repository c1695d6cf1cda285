package unnamed;

public interface UpdateCallback {
    void updateWeiboDetail();
}
