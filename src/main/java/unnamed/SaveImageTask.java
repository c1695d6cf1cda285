/*
 * AsyncTask that downloads a bitmap in the background, writes it as a JPEG at quality 100 into the
 * public pictures directory, and toasts the file path or a failure message on the UI thread. The
 * file name comes from DisplayUtil.toCacheKey(url), so saving the same URL again writes to the
 * same file.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.zhui.client2749879.ImageViewerActivity;
import cn.zhui.client2749879.R;

/** Downloads the viewer's picture into the pictures folder and tells where it went. */
public final class SaveImageTask extends AsyncTask<Object, Object, File> {
    private final ImageViewerActivity activity;
    private final String url;

    public SaveImageTask(ImageViewerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected File doInBackground(Object... params) {
        try {
            Bitmap bitmap = HttpHelper.downloadBitmap(activity, url);
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The mkdirs result is not checked; if the folder still does not exist, opening the
            // stream throws and the catch returns null.
            dir.mkdirs();
            File file = new File(dir, DisplayUtil.toCacheKey(url) + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                // The finally block closes the stream even when compress throws.
                out.close();
            }
            return file;
        } catch (Exception e) {
            ApiClient.warn("SaveImageTask", url + ": " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        Toast.makeText(activity, file == null ? activity.getString(R.string.SaveImageFailed)
                : activity.getString(R.string.SaveImageDone, file.getPath()), Toast.LENGTH_LONG).show();
    }
}
