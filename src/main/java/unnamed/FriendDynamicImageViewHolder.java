/*
 * Holds references to one image feed row's views: the avatar, name, time, content and praise text,
 * the cover, the image container, the image grid and the row layout. Fields are package-private
 * and the constructor stores nothing, so the fields are filled in only by direct writes.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.component.LayoutImageView;
import cn.zhui.client2749879.component.RoundImageView;
import cn.zhui.client2749879.view.WeShopFriendDynamicView;

public final class FriendDynamicImageViewHolder {
    RoundImageView avatarView;
    TextView contentView;
    ImageView coverView;
    LinearLayout imageContainer;
    LayoutImageView imageGrid;
    TextView nameView;
    TextView praiseView;
    LinearLayout rowLayout;
    TextView timeView;
    
    FriendDynamicImageViewHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
