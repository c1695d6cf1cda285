/*
 * Starts the camera for a new album photo and has it write the picture to a fixed file under the
 * app's external files folder. The path is saved on the album view, so CapturedImageProcessor can
 * read the file back once CameraResultHandler sees request 50001 succeed. With no mounted storage
 * it shows a dialog instead. At the selection limit it plays the limit hint animation.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client2749879.CameraFileProvider;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraLaunchListener implements View.OnClickListener {
    private AlbumGridAdapter adapter;

    CameraLaunchListener(AlbumGridAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        // The selected list carries one extra entry, so a size below 10 means at most 8 photos
        // chosen. With 9 chosen the size is 10 and the hint plays.
        if (WeShopAlbumView.getSelectedPics(adapter.album).size() < 10) {
            String storageState = Environment.getExternalStorageState();
            // Any other state is appended to the dialog message.
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                // The same camera.jpg is reused, so each capture overwrites the last one.
                WeShopAlbumView.setCameraPath(adapter.album, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(adapter.album).getPackageName() + "/files/" + "camera.jpg");
                File photoFile = new File(WeShopAlbumView.getCameraPath(adapter.album));
                // A creation failure is only logged; the camera is still launched with this file.
                try {
                    if (!photoFile.exists()) {
                        photoFile.getParentFile().mkdirs();
                        photoFile.createNewFile();
                    }
                } catch (IOException e) {
                    ApiClient.logError("AppDebug", "Could not create file.", e);
                }
                ApiClient.logDebug("AppDebug", WeShopAlbumView.getCameraPath(adapter.album));
                Uri fileUri = CameraFileProvider.getUri(photoFile);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The full image is written to this file. 50001 is matched in the result handler.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // Lets the camera app read and write the file behind the provider Uri.
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                WeShopAlbumView.getActivity(adapter.album).startActivityForResult(cameraIntent, 50001);
            } else {
                new AlertDialog.Builder(WeShopAlbumView.getActivity(adapter.album))
                        .setMessage(WeShopAlbumView.getActivity(adapter.album).getString(R.string.SdcardUnavailable) + storageState)
                        .setCancelable(true).create().show();
            }
        } else {
            WeShopAlbumView.getLimitHintView(adapter.album).startAnimation(WeShopAlbumView.getLimitAnimation(adapter.album));
        }
    }
}
