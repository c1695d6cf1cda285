/*
 * Binds the personal-center feed in a ListView and keeps the caller's list by reference.
 * getItemViewType sorts rows into two recycling pools. The first time, getView inflates a row and
 * fills a holder from it; on reuse it takes the holder back from the row's tag and rebinds only
 * what the item supplies. Type 3 rows show a card with one image, and type 4 rows show a post with
 * its image grid. Each bind gives clicks to new listeners that receive this adapter and the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.component.LayoutImageView;
import cn.zhui.client2749879.component.RoundImageView;
import cn.zhui.client2749879.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import cn.zhui.client2749879.R;

/**
 * Adapter for feed rows. Each element must be a FeedItem whose type picks the layout: 3 binds the
 * card title and first card image, and 4 binds post text, mark and image grid.
 */
public final class PersonalCenterListAdapter extends BaseAdapter {
    /**
     * Handed to every view holder this adapter creates.
     */
    final WeShopPersonalCenterView centerView;
    ArrayList items = new ArrayList();
    /**
     * Supplies the inflater's context and the shared imageLoader used for avatars and feed images.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    public PersonalCenterListAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
        this.centerView = view;
        this.activity = activity;
        // The list is kept by reference, so changes made to it appear after notifyDataSetChanged.
        this.items = items;
        // The inflater is created once from the activity and reused for every row.
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list shifts.
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // Two pools: type 4 posts go to pool 1 and every other type to pool 0, so the ListView
        // only hands back a recycled row of the matching kind and the tag cast below matches.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // The values returned here must stay below getViewTypeCount, so a new row layout needs
        // both methods raised together.
        return ((FeedItem) this.items.get(position)).type == 4 ? 1 : 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // convertView starts as the recycled row and is replaced only when a new row is inflated;
        // it is what the method returns.
        Object item = this.items.get(position);
        View convertView = view;
        View result = null;
        if(item != null) {
            switch (((FeedItem) item).type) {
                case 3:
                    CardItemViewHolder cardHolder = null;
                    // Child views are looked up once per inflated row and cached in its tag. A
                    // reused row takes its holder back from the tag.
                    if(view == null) {
                        cardHolder = new CardItemViewHolder(this.centerView);
                        // Inflating with a null parent means the layout params of the XML root are
                        // not applied from the file; the list supplies its own when it adds the
                        // row.
                        convertView = this.inflater.inflate(R.layout.personal_center_card_item, null);
                        cardHolder.avatarView = (RoundImageView) convertView.findViewById(R.id.feed_avatar);
                        cardHolder.labelView = (TextView) convertView.findViewById(R.id.feed_label);
                        cardHolder.nameView = (TextView) convertView.findViewById(R.id.feed_name);
                        cardHolder.timeView = (TextView) convertView.findViewById(R.id.feed_time);
                        cardHolder.contentView = (TextView) convertView.findViewById(R.id.feed_content);
                        cardHolder.dividerView = convertView.findViewById(R.id.feed_divider);
                        cardHolder.extraLayout = (LinearLayout) convertView.findViewById(R.id.feed_extra);
                        cardHolder.imageContainer = (LinearLayout) convertView.findViewById(R.id.feed_image_container);
                        cardHolder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
                        // Storing the holder in the tag is what lets the else branch find it when
                        // this row is recycled.
                        convertView.setTag(cardHolder);
                    } else {
                        cardHolder = (CardItemViewHolder) convertView.getTag();
                    }

                    // Divider, label and extra area are hidden on every bind, including on reused
                    // rows.
                    cardHolder.dividerView.setVisibility(View.GONE);
                    cardHolder.labelView.setVisibility(View.GONE);
                    cardHolder.extraLayout.setVisibility(View.GONE);
                    // Null or empty fields skip their update, so a reused row keeps what it showed
                    // before.
                    if(((FeedItem) item).userInfo.avatarUrl != null && !((FeedItem) item).userInfo.avatarUrl.equals("")) {
                        // The avatar is requested and decoded at 50 dp square.
                        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, ((FeedItem) item).userInfo.avatarUrl, DisplayUtil.dipToPx(this.activity, 50.0F)), cardHolder.avatarView, DisplayUtil.dipToPx(this.activity, 50.0F), DisplayUtil.dipToPx(this.activity, 50.0F), null, 0);
                    }

                    // For example, a reused row that showed the name A keeps A when the new item's
                    // name is empty.
                    if(((FeedItem) item).userInfo.name != null && !((FeedItem) item).userInfo.name.equals("")) {
                        cardHolder.nameView.setText((((FeedItem) item).userInfo.name));
                    }

                    if(((FeedItem) item).time != null && !((FeedItem) item).time.equals("")) {
                        cardHolder.timeView.setText((((FeedItem) item).time));
                    }

                    // Only images.get(0) is bound; any further card images are not shown.
                    if(((FeedItem) item).card.images != null && !((FeedItem) item).card.images.isEmpty()) {
                        // The size comes from the container's laid-out dimensions, which are 0
                        // before its first layout pass.
                        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, ((FeedItem) item).card.images.get(0), cardHolder.imageContainer.getWidth()), cardHolder.imageView, cardHolder.imageContainer.getWidth(), cardHolder.imageContainer.getHeight(), null, 0);
                    }

                    // The card's title, not a body text, fills the content view of this row.
                    if(((FeedItem) item).card.title != null && !((FeedItem) item).card.title.equals("")) {
                        cardHolder.contentView.setText(((FeedItem) item).card.title);
                    }

                    // A new listener per bind ties clicks to the item bound now, not to the one a
                    // reused row held earlier.
                    cardHolder.imageView.setOnClickListener(new FeedCardClickListener(this, (FeedItem) item));
                    // Type 3 ends here; an element whose type is neither 3 nor 4 matches no case
                    // and binds nothing.
                    break;
                case 4:
                    PostItemViewHolder postHolder = null;
                    // view, not convertView, decides between inflating and reusing; both hold the
                    // same row at this point.
                    if(view == null) {
                        postHolder = new PostItemViewHolder(this.centerView);
                        convertView = this.inflater.inflate(R.layout.personal_center_post_item, null);
                        postHolder.avatarView = (RoundImageView) convertView.findViewById(R.id.feed_avatar);
                        postHolder.labelView = (TextView) convertView.findViewById(R.id.feed_label);
                        postHolder.nameView = (TextView) convertView.findViewById(R.id.feed_name);
                        postHolder.timeView = (TextView) convertView.findViewById(R.id.feed_time);
                        postHolder.contentView = (TextView) convertView.findViewById(R.id.feed_content);
                        postHolder.dividerView = convertView.findViewById(R.id.feed_divider);
                        postHolder.actionLayout = (LinearLayout) convertView.findViewById(R.id.feed_action_layout);
                        convertView.findViewById(R.id.feed_image_container);
                        postHolder.markView = (ImageView) convertView.findViewById(R.id.feed_mark);
                        postHolder.imagesView = (LayoutImageView) convertView.findViewById(R.id.feed_images);
                        // As in the card branch, the tag links the recycled row to its holder.
                        convertView.setTag(postHolder);
                    } else {
                        postHolder = (PostItemViewHolder) convertView.getTag();
                    }

                    // This holder has no extra area, so only the divider and label are reset on
                    // each bind.
                    postHolder.dividerView.setVisibility(View.GONE);
                    postHolder.labelView.setVisibility(View.GONE);
                    // The avatar loads the same way as in the card branch, at 50 dp square.
                    if(((FeedItem) item).userInfo.avatarUrl != null && !((FeedItem) item).userInfo.avatarUrl.equals("")) {
                        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, ((FeedItem) item).userInfo.avatarUrl, DisplayUtil.dipToPx(this.activity, 50.0F)), postHolder.avatarView, DisplayUtil.dipToPx(this.activity, 50.0F), DisplayUtil.dipToPx(this.activity, 50.0F), null, 0);
                    }

                    if(((FeedItem) item).userInfo.name != null && !((FeedItem) item).userInfo.name.equals("")) {
                        postHolder.nameView.setText(((FeedItem) item).userInfo.name);
                    }

                    if(((FeedItem) item).time != null && !((FeedItem) item).time.equals("")) {
                        postHolder.timeView.setText(((FeedItem) item).time);
                    }

                    // The post text is set without the empty check, so an empty text clears
                    // whatever a reused row showed before.
                    postHolder.contentView.setText(((FeedItem) item).post.text);
                    // The mark is set both ways because a reused row may carry the previous
                    // visibility.
                    if(((FeedItem) item).post.marked) {
                        postHolder.markView.setVisibility(View.VISIBLE);
                    } else {
                        postHolder.markView.setVisibility(View.GONE);
                    }

                    // The listener goes on the action area, not on the image grid, and a new one
                    // replaces it on every bind.
                    postHolder.actionLayout.setOnClickListener(new FeedPostClickListener(this, (FeedItem)item));
                    // Each image URL becomes an ImageEntry in the same order. An empty list keeps
                    // the grid visible with no entries; null hides it.
                    if(((FeedItem) item).post.images != null) {
                        postHolder.imagesView.setVisibility(View.VISIBLE);
                        ArrayList imageEntries = new ArrayList();

                        // For example, post images [u1, u2] give two entries with sourceId u1 and
                        // then u2.
                        for(int index = 0; index < ((FeedItem) item).post.images.size(); ++index) {
                            ImageEntry entry = new ImageEntry();
                            entry.sourceId = ((FeedItem) item).post.images.get(index);
                            imageEntries.add(entry);
                        }

                        // The grid receives the whole entry list at once, together with the
                        // activity.
                        postHolder.imagesView.setImageResource(this.activity, imageEntries);
                    } else {
                        postHolder.imagesView.setVisibility(View.GONE);
                    }
            }

            result = convertView;
        }

        return result;
    }
}
