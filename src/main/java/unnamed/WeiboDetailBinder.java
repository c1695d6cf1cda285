/*
 * Fills the detail page from a DetailData: first the post's author, text, image or forwarded
 * block, date and counts, then the list for the current tab, then the comment, forward and share
 * buttons. Every view is reached through static accessors on the page view class. Each click
 * listener receives this binder or a block, so it can read the page, the data and the activity
 * later. Images load through the host activity's image loader with its placeholder, at sizes
 * converted from dp.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeiboDetailPageView;

public final class WeiboDetailBinder implements Runnable {
    final WeiboDetailPageView pageView;
    final DetailData detail;
    final BaseActivity activity;

    public WeiboDetailBinder(WeiboDetailPageView pageView, DetailData detail, BaseActivity activity) {
        this.pageView = pageView;
        this.detail   = detail;
        this.activity = activity;
    }

	@Override
	public final void run() {
        // A null detail leaves the whole page untouched, buttons included.
        if (detail == null) return;

        // Without a post block the header is skipped, but the tab list and the buttons below are
        // still bound.
        if (detail.post != null) {
            final DetailBlock block = detail.post;

            if (block.author != null) {
                // An empty avatar URL leaves the avatar view and its listener as they were;
                // avatarUrl itself must not be null, because equals is called on it.
                if (!block.author.avatarUrl.equals(""))  {
                    int size = DisplayUtil.dipToPx(activity, 48.0F);
                    // The avatar is requested as a 48dp square, with the same pixel size passed to
                    // the URL builder and used as the target size.
                    WeiboDetailPageView.getHostActivity(pageView).imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, block.author.avatarUrl, size, size), WeiboDetailPageView.getAvatarView(pageView), WeiboDetailPageView.getHostActivity(pageView).placeholder, size, size, null, 0);
                    WeiboDetailPageView.getAvatarView(pageView).setOnClickListener(new AuthorAvatarClickListener(this, block));
                }

                // The name gets its text and a click listener only when it is non-empty.
                if (!block.author.name.equals("")) {
                    WeiboDetailPageView.getNameView(pageView).setText(block.author.name);
                    WeiboDetailPageView.getNameView(pageView).setOnClickListener(new AuthorNameClickListener(this, block));
                }

                // This check sits inside the author check, so text parts bind only when an author
                // is present and the list holds at least one part.
                if (block.textParts != null && block.textParts.size() != 0)
                    WeiboDetailPageView.bindTextParts(pageView, block.textParts, WeiboDetailPageView.getContentLayout(pageView));
            }

            // Only one of the post image and the forwarded block is shown. A post with its own
            // image hides the forwarded layout even when forwarded is set.
            if (block.image == null || block.image.url.equals("")) {
                // With no post image and no forwarded block, both the forwarded layout and the
                // post image view are hidden.
                if (block.forwarded == null) {
                    WeiboDetailPageView.getForwardedLayout(pageView).setVisibility(View.GONE);
                    WeiboDetailPageView.getPostImageView(pageView).setVisibility(View.GONE);
                } else {
                    WeiboDetailPageView.getForwardedLayout(pageView).setVisibility(View.VISIBLE);
                    WeiboDetailPageView.getPostImageView(pageView).setVisibility(View.GONE);

                    if (block.forwarded != null) {
                        final DetailBlock subBlock = block.forwarded;

                        // Unlike the post header, the forwarded name view is hidden when the name
                        // is empty instead of being left as it was.
                        if (!subBlock.author.name.equals("")) {
                            WeiboDetailPageView.getForwardedNameView(pageView).setVisibility(View.VISIBLE);
                            WeiboDetailPageView.getForwardedNameView(pageView).setText(subBlock.author.name);
                            WeiboDetailPageView.getForwardedNameView(pageView).setOnClickListener(new ForwardedAuthorClickListener(this, subBlock));
                        } else {
                            WeiboDetailPageView.getForwardedNameView(pageView).setVisibility(View.GONE);
                        }

                        // The forwarded content layout is shown only when there are text parts to
                        // bind into it.
                        if(subBlock.textParts == null || subBlock.textParts.size() == 0) {
                            WeiboDetailPageView.getForwardedContentLayout(pageView).setVisibility(View.GONE);
                        } else {
                            WeiboDetailPageView.getForwardedContentLayout(pageView).setVisibility(View.VISIBLE);
                            WeiboDetailPageView.bindTextParts(pageView, subBlock.textParts, WeiboDetailPageView.getForwardedContentLayout(pageView));
                        }

                        // A forwarded image that is null or has an empty URL hides the forwarded
                        // image view.
                        if (subBlock.image == null || subBlock.image.url.equals("")) {
                            WeiboDetailPageView.getForwardedImageView(pageView).setVisibility(View.GONE);
                        } else {
                            WeiboDetailPageView.getForwardedImageView(pageView).setVisibility(View.VISIBLE);
                            // Forwarded images and post images both use a 150dp square.
                            int subImgSize = DisplayUtil.dipToPx(activity, 150.0F);
                            WeiboDetailPageView.getHostActivity(pageView).imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, subBlock.image.url, subImgSize, subImgSize), WeiboDetailPageView.getForwardedImageView(pageView), WeiboDetailPageView.getHostActivity(pageView).placeholder, subImgSize, subImgSize, null, 0);
                            WeiboDetailPageView.getForwardedImageView(pageView).setOnClickListener(new ForwardedImageClickListener(this, subBlock));
                        }

                        // The forwarded counts put the number straight after the label string with
                        // no colon, unlike the post's own counts below.
                        WeiboDetailPageView.getForwardedCommentCountView(pageView).setText(WeiboDetailPageView.getHostActivity(pageView).getString(R.string.WeiboCommentCount) + subBlock.commentCount);
                        WeiboDetailPageView.getForwardedHitCountView(pageView).setText(WeiboDetailPageView.getHostActivity(pageView).getString(R.string.WeiboHitCount) + subBlock.hitCount);
                    }

                }
            } else {
                // When the post has its own image, that image view is shown with a
                // PostImageClickListener, and the forwarded layout is hidden.
                WeiboDetailPageView.getPostImageView(pageView).setVisibility(View.VISIBLE);
                WeiboDetailPageView.getForwardedLayout(pageView).setVisibility(View.GONE);
                int size = DisplayUtil.dipToPx(activity, 150.0F);
                WeiboDetailPageView.getHostActivity(pageView).imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, block.image.url, size, size), WeiboDetailPageView.getPostImageView(pageView), WeiboDetailPageView.getHostActivity(pageView).placeholder, size, size, null, 0);
                WeiboDetailPageView.getPostImageView(pageView).setOnClickListener(new PostImageClickListener(this, block));
            }

            // An empty date string keeps whatever the date view already shows.
            if(!block.dateText.equals(""))
                WeiboDetailPageView.getDateView(pageView).setText(block.dateText);
            // Example: a hitCount of 12 shows as the WeiboHitCount string followed by ":12".
            WeiboDetailPageView.getHitCountView(pageView).setText(WeiboDetailPageView.getHostActivity(pageView).getString(R.string.WeiboHitCount) + ":" + block.hitCount);
            WeiboDetailPageView.getHitCountView(pageView).setOnClickListener(new HitCountClickListener(this));
            WeiboDetailPageView.getCommentCountView(pageView).setTextColor(pageView.getResources().getColor(R.color.weibo_comment_count));
            WeiboDetailPageView.getCommentCountView(pageView).setText(WeiboDetailPageView.getHostActivity(pageView).getString(R.string.WeiboCommentCount) + ":" + block.commentCount);
            WeiboDetailPageView.getCommentCountView(pageView).setOnClickListener(new CommentCountClickListener(this));
        }

        // Only tabs 1 and 2 fill the list, so any other current tab leaves the list view as it
        // was.
        switch (WeiboDetailPageView.getCurrentTab(pageView)) {
            case 2:
                // A null page or an empty item list skips the tab and leaves the list view's
                // current adapter untouched.
                if (detail.secondTabPage != null && detail.secondTabPage.items.size() > 0) {
                    // A new DetailListAdapter is built over the page's item list on every bind.
                    WeiboDetailPageView.setSecondTabAdapter(pageView, new DetailListAdapter(pageView, activity, detail.secondTabPage.items));

                    if (detail.secondTabPage.moreAction != null) {
                        // A trailing LoadMoreItem row is added when a more action exists, and the
                        // action is stored on the page.
                        WeiboDetailPageView.getSecondTabAdapter(pageView).items.add(new LoadMoreItem(WeiboDetailPageView.getHostActivity(pageView).getString(R.string.LoadMore)));
                        WeiboDetailPageView.setSecondTabMoreAction(pageView, detail.secondTabPage.moreAction);
                    }

                    // The adapter is set after the optional LoadMoreItem row has been appended, so
                    // that row is counted when the height is computed next.
                    WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getSecondTabAdapter(pageView));
                    pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
                }

                break;
            case 1:
                // Tab 1 mirrors tab 2, using the first-tab page, adapter and more action.
                if (detail.firstTabPage != null && detail.firstTabPage.items.size() > 0) {
                    WeiboDetailPageView.setFirstTabAdapter(pageView, new DetailListAdapter(pageView, activity, detail.firstTabPage.items));

                    if (detail.firstTabPage.moreAction != null) {
                        WeiboDetailPageView.getFirstTabAdapter(pageView).items.add(new LoadMoreItem(WeiboDetailPageView.getHostActivity(pageView).getString(R.string.LoadMore)));
                        WeiboDetailPageView.setFirstTabMoreAction(pageView, detail.firstTabPage.moreAction);
                    }

                    WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getFirstTabAdapter(pageView));
                    pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
                }

                break;
        }

        // The comment and forward buttons get listeners only when the matching action exists,
        // while the share button always gets one.
        if (detail.commentAction != null)
            WeiboDetailPageView.getCommentButton(pageView).setOnClickListener(new CommentButtonClickListener(this));

        if (detail.forwardAction != null)
            WeiboDetailPageView.getForwardButton(pageView).setOnClickListener(new ForwardButtonClickListener(this));

        WeiboDetailPageView.getShareButton(pageView).setOnClickListener(new WeiboShareClickListener(this));
	}
}
