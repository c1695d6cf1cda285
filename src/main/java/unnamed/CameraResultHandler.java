package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client2749879.view.WeShopAlbumView;

public final class CameraResultHandler implements ActivityResultListener {
    final WeShopAlbumView album;

    public CameraResultHandler(WeShopAlbumView album) {
        this.album = album;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 50001 is the request code the camera launch uses. The dialog shown here is dismissed by
        // the processor once the photo is added.
        if (resultCode == Activity.RESULT_OK && requestCode == 50001) {
            WeShopAlbumView.getProgressDialog(album).show();
            WeShopAlbumView.getHandler(album).post(new CapturedImageProcessor(this));
        }
    }
}
