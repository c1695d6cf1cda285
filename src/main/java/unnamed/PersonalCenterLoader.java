/*
 * Fetches one page of the personal-center home page, passing the view's current page and 20, and
 * posts the outcome to the view's UI handler. Success posts a ResultUpdater carrying the page;
 * otherwise it posts a DismissDialogTask.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class PersonalCenterLoader implements Runnable {
	final WeShopPersonalCenterView view;

	public PersonalCenterLoader(WeShopPersonalCenterView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		try {
			HomePage homePage = ApiClient.loadHomePage(WeShopPersonalCenterView.getActivity(this.view),
					WeShopPersonalCenterView.getActionItem(this.view).actionParam, WeShopPersonalCenterView.getCurrentPage(this.view), 20);
			// A failed status, like an exception, only closes the dialog.
			if (homePage.status.success) {
				WeShopPersonalCenterView.getUiHandler(this.view).post(new ResultUpdater(this, homePage));
			} else {
				WeShopPersonalCenterView.getUiHandler(this.view).post(new DismissDialogTask(this));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getUiHandler(this.view).post(new DismissDialogTask(this));
			e.printStackTrace();
		}
	}
}
