/*
 * Shows the picture whose address comes in the intent's SourceID extra inside a dialog layout,
 * loading it through ImageLoader with a placeholder drawable until it arrives. getSourceId lets
 * helpers that are given this activity, such as the click listener, read the stored address back.
 */
package cn.zhui.client2749879;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.OpenImageViewerListener;

/** A picture in a small window; a tap opens it in the full viewer. SourceID is the picture's address. */
public class ImageViewDialogActivity extends Activity {
    private String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_dialog);
        // Stored in the field before the click listener is attached, so getSourceId already has
        // the address when a tap arrives.
        sourceId = getIntent().getStringExtra("SourceID");
        ImageView image = findViewById(R.id.image_dialog_image);
        new ImageLoader().loadImage(this, sourceId, image, R.drawable.image_placeholder, 0, 0, null, 0);
        image.setOnClickListener(new OpenImageViewerListener(this));
    }

    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.sourceId;
    }
}
