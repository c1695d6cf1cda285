/*
 * A plain holder whose package-private fields PersonalCenterListAdapter fills after inflating a
 * post row and reads again on every later bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.component.LayoutImageView;
import cn.zhui.client2749879.component.RoundImageView;
import cn.zhui.client2749879.view.WeShopPersonalCenterView;

/**
 * Child views of a type 4 feed row. They are looked up once at inflation and reused through the
 * row's tag on later binds.
 */
public final class PostItemViewHolder {
    RoundImageView avatarView;
    TextView labelView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    LinearLayout actionLayout;
    View dividerView;
    ImageView markView;
    LayoutImageView imagesView;

    /**
     * The view passed in is not stored, so the holder starts with every field null until the
     * adapter assigns them.
     */
    PostItemViewHolder(WeShopPersonalCenterView view) {
    }
}
