/*
 * Update check that does its network request and then reports through the activity's handler. It
 * requests the server's Update page with the common parameters and parses the reply into
 * UpdateInfo. It then posts one of three runnables: no update, an update prompt with version and
 * notes, or the error.
 */
package unnamed;

import cn.zhui.client2749879.OptionListActivity;
import cn.zhui.client2749879.R;

final class UpdateCheckRunnable implements Runnable {

	final CheckUpdateListener listener;

	UpdateCheckRunnable(CheckUpdateListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			OptionListActivity activity = listener.adapter.activity;

			String serverUrl = AppConfig.getServerUrl(activity, "");
			String url = serverUrl + "/utility/Update."
					+ AppConfig.pageExtension;
			url += "?";
			url += AppConfig.getCommonParams(activity);

			String response = HttpHelper.request(activity, url, 0, true, true);

			UpdateInfo info = new UpdateInfo(response);
			if (info.status.hasUpdate == false) {
				// Results are posted to the handler instead of touching the UI from this thread.
				listener.adapter.activity.handler.post(new NoUpdateRunnable(this, info));
			} else {
				String message = listener.adapter.activity.getString(R.string.CurrentVersion) + "："
						+ listener.adapter.activity.getString(R.string.AppVersion)
						+ "\n" + listener.adapter.activity.getString(R.string.NewVersion) + "："
						+ info.version + "\n" + listener.adapter.activity.getString(R.string.UpdateNotes)
						+ "：" + info.notes;

				listener.adapter.activity.handler.post(new UpdatePromptRunnable(this, message, info.url));
			}
		} catch (Exception e) {
			// Any failure, network or parsing, goes to UpdateErrorRunnable instead of escaping the
			// thread.
			listener.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
