/*
 * Runs the add-to-cart request off the UI thread, then on the UI thread shows a message and, on
 * success, starts a CartCountTask with the page's cart badge.
 */
package unnamed;

import cn.zhui.client2749879.R;
import android.os.AsyncTask;

import cn.zhui.client2749879.view.WeShopDetailPageView;

/** Puts the product of a page in the cart with the picked quantity, then refreshes the cart badge. */
public final class ShopCartAddTask extends AsyncTask {
    private WeShopDetailPageView view;
    private int count;

    public ShopCartAddTask(WeShopDetailPageView view, int count) {
        this.view = view;
        this.count = count;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            // The query carries the page's product id and the count given at construction, e.g. id
            // 42 and count 2 give "&itemId=42&count=2".
            return new ListResult(ApiClient.fetchPath(WeShopDetailPageView.getActivity(view), "/weshop/order/WsShopCartAdd", "&itemId=" + WeShopDetailPageView.getDetail(view).product.id + "&count=" + count));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        ListResult status = (ListResult) result;
        // A null status shows the LoadError text; otherwise the server's message is shown, whether
        // the add succeeded or not.
        WeShopDetailPageView.showMessage(view, WeShopDetailPageView.getActivity(view), status == null ? view.getContext().getString(R.string.LoadError) : status.message);
        if (status != null && status.success)
            new CartCountTask(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getCartBadge(view), null).execute();
    }
}
