/*
 * Holds the avatar, name, time, content and count views of one row in the latest-messages list.
 * The constructor keeps nothing from its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2749879.view.WeShopMessageLastListView;

public final class MessageLastViewHolder {
    ImageView avatarView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView countView;
    
    MessageLastViewHolder(WeShopMessageLastListView listView) {
    }
}
