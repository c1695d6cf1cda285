/*
 * Pulls TID or toUID out of actionItem.actionParam and opens WeShopPayActivity for a result with
 * both ids. The loading dialog created in the constructor is closed in onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.WeShopPayActivity;

/**
 * 微店支付接口
 */
public final class WeShopPayTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private LoadingDialog progressDialog;

	public WeShopPayTask(Context context, ActionItem actionItem) {
		this.context = context;
		this.actionItem = actionItem;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Both ids stay 0 unless a matching parameter is found.
		long tid = 0;
		long toUID = 0;
		
		// 参数解析, 取第一个匹配的参数
		String[] items = actionItem.actionParam.split("&");

		// The loop stops at the first item containing either name, so only one id is set:
		// "TID=12&toUID=34" gives tid 12 and toUID 0.
		for (int i = 0; i < items.length; i++){
			if (items[i].indexOf("TID") >= 0) {
				// A value after "=" that is not a number, or an item with no "=", makes this line
				// throw.
				tid = Long.parseLong(items[i].split("=")[1]);
				break;
			}
			if (items[i].indexOf("toUID") >= 0) {
				toUID = Long.parseLong(items[i].split("=")[1]);
				break;
			}
		}
		
		// 启动支付界面
		Intent intent = new Intent(context, WeShopPayActivity.class);
		// 60235 travels as an extra, while 60234 is the request code, the same one the cart,
		// logistic and order tasks use.
		intent.putExtra("TID", tid);
		intent.putExtra("toUID", toUID);
		intent.putExtra("ResultCode", 60235);
		((BaseActivity) context).startActivityForResult(intent, 60234);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		this.progressDialog.dismiss();
		
		super.onPostExecute(result);
	}
}
