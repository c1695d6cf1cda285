/*
 * Holds references to one text feed row's views: the avatar, name, time, praise, content and
 * location text, an icon and two layouts. The constructor ignores its argument, so every field
 * starts null until code in the package sets it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.component.RoundImageView;
import cn.zhui.client2749879.view.WeShopFriendDynamicView;

public final class FriendDynamicTextViewHolder {
    RoundImageView avatarView;
    TextView contentView;
    LinearLayout detailLayout;
    LinearLayout imageContainer;
    ImageView iconView;
    TextView locationText;
    TextView nameView;
    TextView praiseView;
    TextView timeView;
    
    FriendDynamicTextViewHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
