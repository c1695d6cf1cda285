/*
 * Fetches logistics data for actionItem.actionParam in the background behind a loading dialog. On
 * success it either opens BaseActivity with the data under "LogisticInfo" or, for a negative
 * startMode, adds a WeShopLogisticView to the container. The dialog is shown by the constructor
 * and dismissed in onPostExecute after success or either error message.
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
import cn.zhui.client2749879.view.WeShopLogisticView;

/**
 * 获取物流信息
 */
public final class LogisticTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	/**
	 * 0 calls startActivity and 1 calls startActivityForResult with request code 60234. A negative
	 * value renders inline, and any other positive value starts nothing.
	 */
	private int startMode;
	private InnerItem innerItem;

	private Intent intent;
	private LogisticResult logisticInfo;
	private LoadingDialog progressDialog;

	/**
	 * Read only on the inline path, when startMode is below 0.
	 */
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	/**
	 * @param context
	 * @param startMode
	 *            0:startActivity; 1:startActivityForResult; <0:WeShopLogisticView
	 * @param actionItem
	 * @param innerItem
	 * @param container
	 * @param layoutParams
	 */
	public LogisticTask(Context context, ActionItem actionItem, int startMode, 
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
		return queryLogistic();
	}

	@Override
	protected void onPostExecute(Object result) {
		LogisticResult info = (LogisticResult) result;

		if (info != null) {
			if (info.status.success) {
				if(startMode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("LogisticInfo", logisticInfo);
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
						context.startActivity(intent);
					}
					else if (startMode == 1){
						((Activity) context).startActivityForResult(intent, 60234);
					}	
				}
				else
				{
					WeShopLogisticView logisticView = new WeShopLogisticView(context);
					logisticView.setLayoutParams(this.layoutParams);
					// The inline path casts the context to BaseActivity, so that path needs one.
					logisticView.setData((BaseActivity) context, logisticInfo); 
					container.addView(logisticView); 
				}							
			} 
			else {
				// This error path casts the context to BaseActivity, while the null-result path
				// below casts only to Activity.
				ActionDispatcher.showMessage((BaseActivity) context, info.status.message, info.status);
			}
		} 
		else {
			ActionDispatcher.showMessage((Activity) context, context.getString(R.string.LoadError), null);
		}

		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * The action parameter string goes straight to ApiClient.getLogistic. Any exception is printed
	 * and leaves logisticInfo null, which leads to the LoadError message.
	 */
	private LogisticResult queryLogistic() {
		try {
			// 从网路取物流信息
			this.logisticInfo = ApiClient.getLogistic(context, actionItem.actionParam);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return this.logisticInfo;
	}
}
