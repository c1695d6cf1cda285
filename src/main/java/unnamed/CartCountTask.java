/*
 * Fetches the cart count in the background and shows it on the UI thread. doInBackground requests
 * the simple cart list and parses it into CartSimpleResult. onPostExecute stores the count in
 * MyApplication.cartCount, then updates either the badge view or the adapter, and failures go to
 * ActionDispatcher.showMessage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2749879.MyApplication;
import cn.zhui.client2749879.R;

public final class CartCountTask extends AsyncTask {
	private Context context;
	private TextView countView;
	private CartAdapter	adapter;

	/**
	 * Set by queryCartCount and read again in onPostExecute; it is the same object that arrives
	 * there as result.
	 */
	private CartSimpleResult cartSimpleInfo;

	public CartCountTask(Context context, TextView countView, CartAdapter adapter) {
		this.context = context;
		this.countView = countView;
		this.adapter = adapter;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return queryCartCount();
	}

	@Override
	protected void onPostExecute(Object result) {
		CartSimpleResult info = (CartSimpleResult) result;
		// Null means the request or the parse threw, since the exception is only printed and the
		// field stays unset.
		if (info != null) {
			if (info.status.success) {		
				MyApplication.cartCount = this.cartSimpleInfo.count;

				// The badge is updated only when no adapter was given; with an adapter, only
				// notifyDataSetChanged runs.
				if (this.countView != null && this.adapter == null) {
					// A count of 0 hides the badge rather than showing "0", while 3 shows "3".
					if (this.cartSimpleInfo.count > 0){	
						this.countView.setVisibility(View.VISIBLE);
						this.countView.setText("" + this.cartSimpleInfo.count);
					}
					else{
						this.countView.setVisibility(View.GONE);
					}
				}
				if (this.adapter != null){	
					this.adapter.notifyDataSetChanged();
				}															
			} 
			else {
				// The context is cast to Activity here, so the task must be built with one.
				ActionDispatcher.showMessage((Activity) this.context, info.status.message, info.status);
			}
		} 
		else {		
			ActionDispatcher.showMessage((Activity) this.context, this.context.getString(R.string.LoadError), null);
		}
		super.onPostExecute(result);
	}

	/**
	 * 调用订单购物车Simple接口
	 * 
	 * @return
	 */
	private CartSimpleResult queryCartCount() {
		try {
			String url = AppConfig.getServerUrl(this.context, "") + 
					"/weshop/order/WsShopCartListSimple." + AppConfig.pageExtension
					+ "?" + AppConfig.getCommonParams(this.context);
			this.cartSimpleInfo = new CartSimpleResult(HttpHelper.request(context, 
					url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.cartSimpleInfo;
	}
}
