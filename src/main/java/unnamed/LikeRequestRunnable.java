/*
 * Runs off the UI thread; the product it reads is the same object that the success runnables later
 * update.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopDetailPageView;

/** Sends the like or unlike, then applies the answer on the UI thread. */
final class LikeRequestRunnable implements Runnable {
    final LikeClickListener listener;

    LikeRequestRunnable(LikeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            ItemInfoResult.Product product = WeShopDetailPageView.getDetail(this.listener.view).product;
            // The request asks for the opposite of the current state: liked false sends a like,
            // true sends an unlike.
            boolean like = !product.liked;
            LikeResult result = ApiClient.likeItem(WeShopDetailPageView.getActivity(this.listener.view), product.id, like);
            if (!result.status.success)
                WeShopDetailPageView.getUiHandler(this.listener.view).post(new LikeFailureRunnable(this, result));
            else {
                // likeCount is written here, on the worker thread, before the UI runnable that
                // redraws it is posted.
                product.likeCount = result.likeCount;
                WeShopDetailPageView.getUiHandler(this.listener.view).post(like ? new LikeSuccessRunnable(this, result) : new UnlikeSuccessRunnable(this, result));
            }
        } catch (Exception e) {
            // Any failure, network or parse, is only printed; the user sees no message.
            e.printStackTrace();
        }
    }
}
