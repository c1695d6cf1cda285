/*
 * Runs the notice check off the UI thread in doInBackground and handles the answer in
 * onPostExecute on the UI thread. Any failure in the background becomes a null result, which is
 * then ignored.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import cn.zhui.client2749879.main;

/**
 * Asks the server, after a page has loaded, whether a notice newer than the last one seen is
 * waiting; main shows it.
 */
public final class PageCheckTask extends AsyncTask<Object, Object, NoticeResult> {
    private Activity activity;
    private String url;
    private int pageType;

    public PageCheckTask(Activity activity, String url, int pageType) {
        this.activity = activity;
        this.url = url;
        this.pageType = pageType;
    }

    @Override
    protected NoticeResult doInBackground(Object... params) {
        try {
            // Only the main activity supplies a stored last-seen notice id; any other activity
            // sends an empty id.
            String lastId = activity instanceof main ? main.notifyPrefs((main) activity).getString("NotifyLastID") : "";
            // The last id and the page url are URL-encoded before being appended as query
            // parameters, and the page type is appended as a plain number.
            String request = AppConfig.getServerUrl(activity, "") + "/utility/Notice." + AppConfig.pageExtension + "?LastID=" + Uri.encode(lastId) + "&Url=" + Uri.encode(url) + "&Type=" + pageType + AppConfig.getCommonParams(activity);
            return new NoticeResult(HttpHelper.request(activity, request, 0, false, false));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(NoticeResult notice) {
        // An empty id means there is no new notice. The dialog is also skipped when the activity
        // is not main or is finishing, so none is shown on a closing screen.
        if (notice != null && notice.status.success && !notice.id.equals("") && activity instanceof main && !activity.isFinishing())
            new UpdateNoticeDialog((main) activity, notice.url, notice.message, notice.id, notice.date).run();
    }
}
