package unnamed;

import cn.zhui.client2749879.OptionListActivity;
import cn.zhui.client2749879.R;

final class UpdateCheckRunnable implements Runnable {

	final CheckUpdateListener listener;

	UpdateCheckRunnable(CheckUpdateListener listener) {
		this.listener = listener;
	}

	/**
	 * Runs off the UI thread and hands every outcome to the activity handler, so all dialogs are
	 * shown on the handler's thread.
	 */
	public final void run() {
		try {
			OptionListActivity activity = listener.adapter.activity;

			String serverprotocol = AppConfig.getServerUrl(activity, "");
			String updatecheckurl = serverprotocol + "/utility/Update."
					+ AppConfig.pageExtension;
			updatecheckurl += "?";
			updatecheckurl += AppConfig.getCommonParams(activity);

			String recMsg;
			// Any network or parse failure lands in the catch below.
			recMsg = HttpHelper.request(activity, updatecheckurl, 0, true, true);

			UpdateInfo updatedata = new UpdateInfo(recMsg);
			// Without an update, no message is built.
			if (updatedata.status.hasUpdate == false) {
				listener.adapter.activity.handler.post(new NoUpdateRunnable(this, updatedata));
			} else {
				String updatemessage = listener.adapter.activity.getString(R.string.CurrentVersion) + "："
						+ listener.adapter.activity.getString(R.string.AppVersion)
						+ "\n" + listener.adapter.activity.getString(R.string.NewVersion) + "："
						+ updatedata.version + "\n" + listener.adapter.activity.getString(R.string.UpdateNotes)
						+ "：" + updatedata.notes;
				final String updateurl = updatedata.url;

				listener.adapter.activity.handler.post(new UpdatePromptRunnable(this, updatemessage, updateurl));
			}
		} catch (Exception e) {
			// Every exception, including from parsing, is reported through the handler.
			listener.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
