/*
 * Builds a share intent from the bound detail on every click and starts it from the page view's
 * host activity; every value is read from the binder at click time, so it reflects the detail as
 * it is then.
 */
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
    private WeiboDetailBinder binder;

    WeiboShareClickListener(WeiboDetailBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onClick(View v) {
        // The intent is built with binder.activity as its context but started from the page view's
        // host activity.
        Intent intent = new Intent(binder.activity, ShareActivity.class);
        intent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(binder.pageView));
        // WeiboShareTitle is used as a format pattern, and the post author's name fills its
        // placeholder.
        intent.putExtra("Title", String.format(WeiboDetailPageView.getHostActivity(binder.pageView).getString(R.string.WeiboShareTitle), binder.detail.post.author.name));
        // With no image, an empty ImageURL extra is sent rather than leaving the key out.
        intent.putExtra("ImageURL", binder.detail.post.image != null ? binder.detail.post.image.url : "");
        // The post's text parts are gathered into one description string.
        StringBuffer buffer = new StringBuffer();

        // Text parts are joined with no separator, so parts "a" and "b" give "ab".
        for (DetailTextPart part : binder.detail.post.textParts) {
            buffer.append(part.text);
        }

        intent.putExtra("Description", buffer.toString());
        WeiboDetailPageView.getHostActivity(binder.pageView).startActivity(intent);
    }
}
