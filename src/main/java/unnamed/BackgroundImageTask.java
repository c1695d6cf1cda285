/*
 * Downloads a background image off the main thread and, back on the main thread, sets it as the
 * given view's background. A failed download is logged and returns null, so the view keeps its
 * current background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Fetches a page's background image and lays it under the view. */
public final class BackgroundImageTask extends AsyncTask<Object, Object, Bitmap> {
    private Context context;
    private View view;
    private String url;

    public BackgroundImageTask(Context context, View view, String url) {
        this.context = context;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        try {
            return HttpHelper.downloadBitmap(context, url);
        } catch (Exception e) {
            ApiClient.warn("BackgroundImageTask", url + ": " + e);
            // Any exception ends as null, which onPostExecute treats as nothing to show.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null)
            view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
    }
}
