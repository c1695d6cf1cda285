/*
 * Click handler that opens the forwarded post's image in ImageViewDialogActivity, started from the
 * binder's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.ImageViewDialogActivity;

/** The forwarded post's image: opens it in the picture viewer. */
final class ForwardedImageClickListener implements View.OnClickListener {
    private final WeiboDetailBinder binder;
    private final DetailBlock block;

    ForwardedImageClickListener(WeiboDetailBinder binder, DetailBlock block) {
        this.binder = binder;
        this.block = block;
    }

    public void onClick(View v) {
        // The viewer receives the image address under the extra key SourceID. The block's image
        // must be non-null.
        binder.activity.startActivity(new Intent(binder.activity, ImageViewDialogActivity.class).putExtra("SourceID", block.image.url));
    }
}
