/*
 * Disables the send-code button, counts down on a background thread and writes the remaining
 * seconds into the button text once a second. At the end it re-enables the button with its
 * send-code label. The starting value is the first execute argument.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask {
    private WeShopLoginView loginView;

    SendCodeCountdownTask(WeShopLoginView weShopLoginView) {
        this.loginView = weShopLoginView;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The raw Object array is cast to Integer[], so execute must be given an Integer array, as
        // LoginSendCodeClickListener does.
        return countdown((Integer[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
        WeShopLoginView.getSendCodeButton(this.loginView).setText(R.string.SendCode);
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        // The # in the CodeCountdown string is replaced by the remaining seconds.
        WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.CodeCountdown).replace("#", String.valueOf(progress[0])));
    }

    @Override
    protected final void onPreExecute() {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
    }

    // Publishes the remaining seconds once per second down to zero
    private Void countdown(Integer... countdown) {
        int startSec = countdown[0];
        // Starting at 60 and counting down to 0 inclusive publishes 61 values and sleeps 61 times,
        // so the button comes back after about 61 seconds.
        for (int i = startSec; i >= 0; i--) {
            publishProgress(new Integer[]{i});
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
