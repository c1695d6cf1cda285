package cn.zhui.client2749879.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import unnamed.DisplayUtil;
import unnamed.ImageEntry;

/** A row of up to nine pictures. */
public class LayoutImageView extends LinearLayout {

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResource(BaseActivity activity, ArrayList<ImageEntry> entries) {
        removeAllViews();
        int size = DisplayUtil.dipToPx(activity, 70.0F);
        for (int i = 0; i < entries.size() && i < 9; i++) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(size, size));
            activity.imageLoader.loadImage(activity, entries.get(i).url, image, size, size, null, 0);
        }
    }
}
