/*
 * Single-method callback; implementers refresh when refreshWeiboDetail is called.
 */
package unnamed;

public interface LoadCallback {
    void refreshWeiboDetail();
}
