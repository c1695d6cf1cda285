/*
 * Lets FriendDynamicAdapter look up a bar row's views once. barRow fills every field after
 * inflating and stores the holder as the row's tag. On each use, only the avatar, name, time,
 * content and praise views are bound.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.component.RoundImageView;
import cn.zhui.client2749879.view.WeShopFriendDynamicView;

/**
 * Caches the views of one friend dynamic row that has a bottom bar of action icons. The
 * constructor argument is unused.
 */
public final class FriendDynamicBarViewHolder {
    LinearLayout bottomContainer;
    RoundImageView avatarView;
    TextView contentView;
    LinearLayout imageContainer;
    ImageView iconCommentView;
    ImageView iconLikeView;
    ImageView iconShareView;
    TextView nameView;
    TextView praiseView;
    TextView timeView;

    FriendDynamicBarViewHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
