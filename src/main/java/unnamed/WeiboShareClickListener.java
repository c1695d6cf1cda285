package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.ShareActivity;
import cn.zhui.client2749879.view.WeiboDetailPageView;

/**
 * Opens ShareActivity with the page's action item, a formatted title with the author name, the
 * image URL and the joined post text.
 */
final class WeiboShareClickListener
implements View.OnClickListener
{
    private WeiboDetailBinder parent;

    WeiboShareClickListener(WeiboDetailBinder parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(parent.activity, ShareActivity.class);
        intent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(parent.pageView));
        intent.putExtra("Title", String.format(WeiboDetailPageView.getHostActivity(parent.pageView).getString(R.string.WeiboShareTitle), parent.detail.post.author.name));
        // With no image, an empty ImageURL extra is sent rather than leaving the key out.
        intent.putExtra("ImageURL", parent.detail.post.image != null ? parent.detail.post.image.url : "");
        StringBuffer buffer = new StringBuffer();

        // Text parts are joined with no separator, so parts "a" and "b" give "ab".
        for (DetailTextPart part : parent.detail.post.textParts) {
            buffer.append(part.text);
        }

        intent.putExtra("Description", buffer.toString());
        WeiboDetailPageView.getHostActivity(parent.pageView).startActivity(intent);
    }
}
