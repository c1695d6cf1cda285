/*
 * Turns the photo that the camera wrote to the saved camera path into a selection.
 * CameraResultHandler posts it to the album's handler after a successful capture. It reads the
 * file, decodes a downsampled bitmap, inserts the bitmap into the MediaStore and puts the new
 * image id at the front of the selected list. It then refreshes the count, the selected strip and
 * the album grid. On both success and failure it dismisses the progress dialog that
 * CameraResultHandler showed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.zhui.client2749879.view.WeShopAlbumView;

import java.io.File;

final class CapturedImageProcessor implements Runnable {
    private CameraResultHandler resultHandler;

    CapturedImageProcessor(CameraResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public final void run() {
        Uri imageUri = null;
        try {
            // With no saved camera path, new File throws NullPointerException and its message is
            // toasted. imageUri then stays null and nothing else runs.
            File imageFile = new File(WeShopAlbumView.getCameraPath(resultHandler.album));
            imageUri = Uri.fromFile(imageFile);
        } catch (Exception e) {
            Toast.makeText(WeShopAlbumView.getActivity(resultHandler.album), e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

        if (imageUri != null) {
            try {
                ContentResolver resolver = WeShopAlbumView.getActivity(resultHandler.album).getContentResolver();
                byte[] bytes = WeShopAlbumView.readBytes(resultHandler.album, resolver.openInputStream(Uri.parse(imageUri.toString())), 3500000);
                // Downsample large captures before decoding
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Example: a 5,000,000-byte capture is under 8388608, so it is decoded at half
                // width and height. A length of exactly 8388608 keeps the default sample size.
                if (bytes.length > 8388608) {
                    options.inSampleSize = 3;
                } else if (bytes.length < 8388608) {
                    options.inSampleSize = 2;
                } else if (bytes.length < 4194304) {
                    options.inSampleSize = 1;
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                String url = MediaStore.Images.Media.insertImage(WeShopAlbumView.getActivity(resultHandler.album).getContentResolver(), bitmap, "", "");
                Uri uri = Uri.parse(url);
                String imagePath = uri.getPath();
                String imageFileUrl = "file://" + Environment.getExternalStorageDirectory() + imagePath;
                // insertImage returns a content Uri ending in a numeric segment, such as
                // .../images/media/123. Its path is appended to the storage directory, and parseId
                // reads that last segment, giving id 123.
                long imageId = ContentUris.parseId(Uri.parse(imageFileUrl));
                // The bitmap is not used again once it is stored in the MediaStore.
                bitmap.recycle();
                SelectedPhoto selectedPhoto = new SelectedPhoto();
                selectedPhoto.id = "" + imageId;
                selectedPhoto.type = 1;
                selectedPhoto.state = 0;
                // Added at index 0 so the extra entry stays last. With one photo already chosen,
                // the size goes from 2 to 3 and the text reads "2/9".
                WeShopAlbumView.getSelectedPics(resultHandler.album).add(0, selectedPhoto);
                int selectedSize = WeShopAlbumView.getSelectedPics(resultHandler.album).size() - 1;
                WeShopAlbumView.setSelectedCount(resultHandler.album, selectedSize);
                WeShopAlbumView.getCountText(resultHandler.album).setText(selectedSize + "/9");
                WeShopAlbumView.getSelectedAdapter(resultHandler.album).notifyDataSetChanged();
                // The album is reloaded so the grid includes the new image. markSelected runs
                // after it so the checks apply to the fresh album.
                WeShopAlbumView.setAlbum(resultHandler.album, WeShopAlbumView.loadAlbum(resultHandler.album, WeShopAlbumView.getAlbumKey(resultHandler.album)));
                WeShopAlbumView.markSelected(resultHandler.album, WeShopAlbumView.getAlbum(resultHandler.album), WeShopAlbumView.getSelectedPics(resultHandler.album));
                WeShopAlbumView.getProgressDialog(resultHandler.album).dismiss();
            } catch (Exception e) {
                WeShopAlbumView.getProgressDialog(resultHandler.album).dismiss();
                Toast.makeText(WeShopAlbumView.getActivity(resultHandler.album), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
