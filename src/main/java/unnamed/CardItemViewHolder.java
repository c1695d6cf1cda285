/*
 * Keeps references to one feed row's avatar, label, name, time, content, extra area, divider and
 * image, so rebinding needs no repeated view lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.component.RoundImageView;
import cn.zhui.client2749879.view.WeShopPersonalCenterView;

/**
 * Child views of a type 3 feed row. They are filled once when the row is inflated and kept in its
 * tag.
 */
public final class CardItemViewHolder {
    RoundImageView avatarView;
    TextView labelView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    LinearLayout extraLayout;
    View dividerView;
    LinearLayout imageContainer;
    ImageView imageView;

    /**
     * The owning view is received but not kept; every field starts null.
     */
    CardItemViewHolder(WeShopPersonalCenterView view) {
    }
}
