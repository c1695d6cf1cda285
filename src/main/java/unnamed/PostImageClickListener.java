package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The post's image: shows it whole. */
final class PostImageClickListener implements View.OnClickListener {
    private final WeiboDetailBinder binder;
    private final DetailBlock block;

    PostImageClickListener(WeiboDetailBinder binder, DetailBlock block) {
        this.binder = binder;
        this.block = block;
    }

    public void onClick(View v) {
        binder.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(block.image.url)));
    }
}
