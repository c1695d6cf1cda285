/*
 * Builds the friends' feed rows from FeedItem objects, using one of four layouts per item.
 * getItemViewType turns the item's type into a layout index, and getView sends it to the matching
 * row builder. Each builder inflates its layout once, caches the found views in a holder stored as
 * the row's tag, and rebinds that holder whenever the row is reused. All rows share bindCommon for
 * avatar, name, time, text and likers; bindCover loads the cover pictures.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.LayoutImageView;
import cn.zhui.client2749879.component.RoundImageView;
import cn.zhui.client2749879.view.WeShopFriendDynamicView;

/**
 * Rows of the friends' feed, by the entry's type: 1 a text with its place, 2 pictures, 3 a post
 * with the comment, like and share bar, 4 a post with the item it shares and its counts.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
    /**
     * The same list the caller passed in, not a copy. Every read casts its elements to FeedItem.
     */
    public ArrayList items;
    private final WeShopFriendDynamicView dynamicView;
    private final BaseActivity activity;
    private final LayoutInflater inflater;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
        this.dynamicView = view;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the four indexes getItemViewType returns (0 to 3). With that, the list only
        // hands getView a recycled row of the same type.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        int type = ((FeedItem) items.get(position)).type;
        // Example: type 3 gives index 2, the bar row. Type 0, 7 or any other out-of-range type
        // gives index 0, the text row.
        return type >= 1 && type <= 4 ? type - 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedItem item = (FeedItem) items.get(position);
        // Index 0 is text, 1 images, 2 bar and 3 full.
        switch (getItemViewType(position)) {
        case 1:
            return imageRow(item, convertView);
        case 2:
            return barRow(item, convertView);
        case 3:
            return fullRow(item, convertView);
        default:
            return textRow(item, convertView);
        }
    }

    private View textRow(FeedItem item, View row) {
        FriendDynamicTextViewHolder holder;
        // A null row means no recycled view. The layout is inflated with no parent, and its views
        // are looked up once.
        if (row == null) {
            row = inflater.inflate(R.layout.friend_dynamic_text, null);
            holder = new FriendDynamicTextViewHolder(dynamicView);
            holder.avatarView = (RoundImageView) row.findViewById(R.id.fd_avatar);
            holder.nameView = (TextView) row.findViewById(R.id.fd_name);
            holder.timeView = (TextView) row.findViewById(R.id.fd_time);
            holder.contentView = (TextView) row.findViewById(R.id.fd_content);
            holder.praiseView = (TextView) row.findViewById(R.id.fd_praise);
            holder.imageContainer = (LinearLayout) row.findViewById(R.id.fd_image_container);
            holder.detailLayout = (LinearLayout) row.findViewById(R.id.fd_detail);
            holder.iconView = (ImageView) row.findViewById(R.id.fd_location_icon);
            holder.locationText = (TextView) row.findViewById(R.id.fd_location);
            row.setTag(holder);
        } else {
            // The cast holds because a recycled row always comes from the same view type, and so
            // carries this holder type.
            holder = (FriendDynamicTextViewHolder) row.getTag();
        }
        bindCommon(item, holder.avatarView, holder.nameView, holder.timeView, holder.contentView, holder.praiseView);
        // An empty location hides the whole location line. The text is still set, so a reused row
        // drops its old place.
        holder.detailLayout.setVisibility(item.location.equals("") ? View.GONE : View.VISIBLE);
        holder.locationText.setText(item.location);
        return row;
    }

    private View imageRow(FeedItem item, View row) {
        FriendDynamicImageViewHolder holder;
        if (row == null) {
            row = inflater.inflate(R.layout.friend_dynamic_image, null);
            holder = new FriendDynamicImageViewHolder(dynamicView);
            holder.rowLayout = (LinearLayout) row;
            holder.avatarView = (RoundImageView) row.findViewById(R.id.fd_avatar);
            holder.nameView = (TextView) row.findViewById(R.id.fd_name);
            holder.timeView = (TextView) row.findViewById(R.id.fd_time);
            holder.contentView = (TextView) row.findViewById(R.id.fd_content);
            holder.praiseView = (TextView) row.findViewById(R.id.fd_praise);
            holder.imageContainer = (LinearLayout) row.findViewById(R.id.fd_image_container);
            holder.coverView = (ImageView) row.findViewById(R.id.fd_cover);
            holder.imageGrid = (LayoutImageView) row.findViewById(R.id.fd_grid);
            row.setTag(holder);
        } else {
            holder = (FriendDynamicImageViewHolder) row.getTag();
        }
        bindCommon(item, holder.avatarView, holder.nameView, holder.timeView, holder.contentView, holder.praiseView);
        // A null post or a null image list both count as no images.
        ArrayList<String> images = item.post == null || item.post.images == null ? new ArrayList<String>() : item.post.images;
        // The first image becomes the cover. With no images, the cover is hidden.
        bindCover(holder.coverView, images.isEmpty() ? null : images.get(0));
        ArrayList<ImageEntry> rest = new ArrayList<ImageEntry>();
        // Starts at index 1 because image 0 is the cover. With 4 images, the grid gets 3 entries.
        for (int i = 1; i < images.size(); i++) {
            ImageEntry entry = new ImageEntry();
            entry.sourceId = images.get(i);
            rest.add(entry);
        }
        // Called on every bind, including with an empty list.
        holder.imageGrid.setImageResource(activity, rest);
        return row;
    }

    private View barRow(FeedItem item, View row) {
        FriendDynamicBarViewHolder holder;
        if (row == null) {
            row = inflater.inflate(R.layout.friend_dynamic_bar, null);
            holder = new FriendDynamicBarViewHolder(dynamicView);
            holder.avatarView = (RoundImageView) row.findViewById(R.id.fd_avatar);
            holder.nameView = (TextView) row.findViewById(R.id.fd_name);
            holder.timeView = (TextView) row.findViewById(R.id.fd_time);
            holder.contentView = (TextView) row.findViewById(R.id.fd_content);
            holder.praiseView = (TextView) row.findViewById(R.id.fd_praise);
            holder.imageContainer = (LinearLayout) row.findViewById(R.id.fd_image_container);
            holder.bottomContainer = (LinearLayout) row.findViewById(R.id.fd_bottom);
            holder.iconCommentView = (ImageView) row.findViewById(R.id.fd_icon_comment);
            holder.iconLikeView = (ImageView) row.findViewById(R.id.fd_icon_like);
            holder.iconShareView = (ImageView) row.findViewById(R.id.fd_icon_share);
            row.setTag(holder);
        } else {
            holder = (FriendDynamicBarViewHolder) row.getTag();
        }
        // Only the shared fields are bound. The bar's icons and bottom container keep what the
        // layout gave them.
        bindCommon(item, holder.avatarView, holder.nameView, holder.timeView, holder.contentView, holder.praiseView);
        return row;
    }

    private View fullRow(FeedItem item, View row) {
        FriendDynamicFullViewHolder holder;
        if (row == null) {
            row = inflater.inflate(R.layout.friend_dynamic_full, null);
            holder = new FriendDynamicFullViewHolder(dynamicView);
            holder.avatarView = (RoundImageView) row.findViewById(R.id.fd_avatar);
            holder.nameView = (TextView) row.findViewById(R.id.fd_name);
            holder.timeView = (TextView) row.findViewById(R.id.fd_time);
            holder.contentView = (TextView) row.findViewById(R.id.fd_content);
            holder.praiseView = (TextView) row.findViewById(R.id.fd_praise);
            holder.imageContainer = (LinearLayout) row.findViewById(R.id.fd_image_container);
            holder.coverView = (ImageView) row.findViewById(R.id.fd_cover);
            holder.iconCommentView = (ImageView) row.findViewById(R.id.fd_icon_comment);
            holder.iconLikeView = (ImageView) row.findViewById(R.id.fd_icon_like);
            holder.iconShareView = (ImageView) row.findViewById(R.id.fd_icon_share);
            holder.iconMoreView = (ImageView) row.findViewById(R.id.fd_icon_more);
            holder.countCommentView = (TextView) row.findViewById(R.id.fd_count_comment);
            holder.countLikeView = (TextView) row.findViewById(R.id.fd_count_like);
            holder.countShareView = (TextView) row.findViewById(R.id.fd_count_share);
            row.setTag(holder);
        } else {
            holder = (FriendDynamicFullViewHolder) row.getTag();
        }
        bindCommon(item, holder.avatarView, holder.nameView, holder.timeView, holder.contentView, holder.praiseView);
        // The attachment itself must be non-null. Its item may be null, which hides the cover, as
        // does an item with no images.
        ProductItem attached = item.attachment.item;
        bindCover(holder.coverView, attached == null || attached.images.isEmpty() ? null : attached.images.get(0));
        // The counts are shown as plain decimal numbers.
        holder.countCommentView.setText(String.valueOf(item.commentCount));
        holder.countLikeView.setText(String.valueOf(item.likeCount));
        holder.countShareView.setText(String.valueOf(item.shareCount));
        return row;
    }

    private void bindCommon(FeedItem item, RoundImageView avatar, TextView name, TextView time, TextView content, TextView praise) {
        // The avatar is requested as a square 40 dp wide, converted to pixels for this screen.
        int size = DisplayUtil.dipToPx(activity, 40.0F);
        activity.imageLoader.loadImage(activity, item.userInfo.avatarUrl, avatar, size, size, null, 0);
        name.setText(item.userInfo.name);
        time.setText(item.time);
        // A null post gives empty text, so a reused row never keeps the previous entry's text.
        content.setText(item.post == null ? "" : item.post.text);
        praise.setVisibility(item.likers.equals("") ? View.GONE : View.VISIBLE);
        // The likers string gets a heart and a space in front: "a, b" shows as "♥ a, b". It is
        // hidden when empty.
        praise.setText("♥ " + item.likers);
    }

    private void bindCover(ImageView cover, String url) {
        // A null address hides the cover.
        cover.setVisibility(url == null ? View.GONE : View.VISIBLE);
        // The cover is requested as a square half the screen width: 1080 px gives 540 by 540.
        int width = activity.screenWidth / 2;
        activity.imageLoader.loadImage(activity, url, cover, width, width, null, 0);
    }
}
