/*
 * Requests the order confirmation for actionItem.actionParam in the background behind a loading
 * dialog and parses the reply into OrderResult. On success it either opens BaseActivity with the
 * result under "WsOrderInfo" or, for a negative startMode, adds a WeShopOrderSubmitView to the
 * container. The dialog is shown by the constructor and dismissed in onPostExecute after success
 * or either error message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.LayoutRelative;
import cn.zhui.client2749879.view.WeShopOrderSubmitView;

/**
 * 根据tag动态加载
 */
public final class OrderSubmitTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	/**
	 * 0 calls startActivity and 1 calls startActivityForResult with request code 60234. A negative
	 * value renders inline, and any other positive value builds the intent but starts nothing.
	 */
	private int startMode;
	private InnerItem innerItem;

	private Intent intent;
	private OrderResult orderInfo;
	private LoadingDialog progressDialog;

	/**
	 * Read only on the inline path, when startMode is below 0.
	 */
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	/**
	 * @param context
	 * @param startMode
	 *            0:startActivity; 1:startActivityForResult; <0:WeShopOrderSubmitView
	 * @param actionItem
	 * @param innerItem
	 * @param container
	 * @param layoutParams
	 */
	public OrderSubmitTask(Context context, ActionItem actionItem, int startMode, 
			InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.startMode = startMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return queryOrder();
	}

	@Override
	protected void onPostExecute(Object result) {
		OrderResult info = (OrderResult) result;

		if (info != null) {
			if (info.status.success) {
				if(startMode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WsOrderInfo", orderInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);

					// With keepHistory false, the opened screen gets FLAG_ACTIVITY_NO_HISTORY and
					// is dropped from the back stack once left.
					if (actionItem.keepHistory == false){
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (startMode == 0){
						this.context.startActivity(intent);
					}
					else if (startMode == 1){
						((Activity) this.context).startActivityForResult(intent, 60234);
					}
				}
				else
				{
					WeShopOrderSubmitView orderView = new WeShopOrderSubmitView(this.context);
					orderView.setLayoutParams(this.layoutParams);
					// The inline path casts the context to BaseActivity, so that path needs one.
					orderView.setData((BaseActivity) this.context, orderInfo); 
					container.addView(orderView); 
				}					
			} 
			else {
				ActionDispatcher.showMessage((Activity) this.context, info.status.message, info.status);
			}
		} 
		else {
			ActionDispatcher.showMessage((Activity) context, context.getString(R.string.LoadError), null);
		}

		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	private OrderResult queryOrder() {
		try {
			// 从网路取订单详情
			String url = AppConfig.getServerUrl(this.context, "") + 
					"/weshop/order/WsOrderConfirm." + AppConfig.pageExtension + "?" + actionItem.actionParam
					+ AppConfig.getCommonParams(this.context);
			// The URL is the server base, then "/weshop/order/WsOrderConfirm.", the page extension
			// and "?". After that come actionParam and the common parameters, joined as they are
			// with no separator added between the two.
			this.orderInfo = new OrderResult(HttpHelper.request(context, 
					url, 0, true, false));
		} 
		catch (Exception e) {
			// Any failure is printed and leaves orderInfo null, which onPostExecute reports as a
			// LoadError message.
			e.printStackTrace();
		}
		return orderInfo;
	}
}
