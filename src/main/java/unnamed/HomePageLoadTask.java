/*
 * Loads a home page in the background while a loading dialog is up, then shows it on the UI
 * thread. The constructor shows the dialog right away. doInBackground fills the homePage field
 * through loadHomePage, and onPostExecute reads that field instead of its result argument, then
 * dismisses the dialog. The mode picks the outcome: 0 starts a BaseActivity, 1 starts one for a
 * result, and a negative mode adds a personal-center view to the given container.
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
import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private HomePage homePage;
	private LoadingDialog progressDialog;
	private Intent intent;

	public HomePageLoadTask(Context context, ActionItem item, int mode,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (this.homePage != null) {
			if (this.homePage.status.success) {
				// Modes above 1 build the intent but start nothing.
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("HomePage", this.homePage);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the new activity is not kept in the back stack once the
					// user leaves it.
					if (!this.item.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.mode == 0) {
						context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) context).startActivityForResult(
								this.intent, 60234);
					}
				} else {

					// In this mode the context must be a BaseActivity, and the container and
					// layout params must be non-null.
					WeShopPersonalCenterView personalCenterView = new WeShopPersonalCenterView(
							this.context);
					personalCenterView.setLayoutParams(this.layoutParams);
					personalCenterView.bind((BaseActivity) this.context, this.item, this.homePage);

					this.container.addView(personalCenterView);
				}

			} else {
				ActionDispatcher.showMessage((Activity) this.context,
						this.homePage.status.message, this.homePage.status);
			}
		} else {
			// A null homePage means the request threw, so a generic load-error string is shown
			// with no status.
			ActionDispatcher.showMessage((Activity) this.context, this
					.context.getString(R.string.home_page_load_error_message), null);
		}

		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		this.loadHomePage();
		return this.homePage;
	}

	private HomePage loadHomePage() {
		try {
			homePage = ApiClient.loadHomePage(context, item.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return homePage;
	}

}
