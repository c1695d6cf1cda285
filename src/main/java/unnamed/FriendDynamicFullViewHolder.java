/*
 * Holds references to one full feed row's views: the avatar, name, time, content and praise text,
 * the cover and image container, and the comment, like, share and more icons with their counts. It
 * has no setters, so any values come from direct field writes within the package. The constructor
 * keeps nothing from the view it is given.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.component.RoundImageView;
import cn.zhui.client2749879.view.WeShopFriendDynamicView;

public final class FriendDynamicFullViewHolder {
    RoundImageView avatarView;
    TextView contentView;
    TextView countCommentView;
    TextView countLikeView;
    TextView countShareView;
    ImageView coverView;
    LinearLayout imageContainer;
    ImageView iconCommentView;
    ImageView iconLikeView;
    ImageView iconMoreView;
    ImageView iconShareView;
    TextView nameView;
    TextView praiseView;
    TextView timeView;

    FriendDynamicFullViewHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
