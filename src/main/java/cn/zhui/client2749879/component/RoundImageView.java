package cn.zhui.client2749879.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A user's picture. */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
