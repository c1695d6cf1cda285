/*
 * An image view that fills its bounds with CENTER_CROP, scaling the image to cover them and
 * cutting off whatever spills over.
 */
package cn.zhui.client2749879.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image inside a frame (the layout gives it its padding and frame colour). */
public class FrameImageView extends ImageView {

    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
