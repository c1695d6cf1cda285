/*
 * Fills a horizontal row with square thumbnails, one per image entry up to nine, each loaded
 * through the activity's image loader and given its own click listener. All the listeners share
 * one intent aimed at ImageViewDialogActivity, along with the full entry list.
 */
package cn.zhui.client2749879.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.ImageViewDialogActivity;
import unnamed.DisplayUtil;
import unnamed.ImageEntry;
import unnamed.Source0ClickListener;
import unnamed.Source1ClickListener;
import unnamed.Source2ClickListener;
import unnamed.Source3ClickListener;
import unnamed.Source4ClickListener;
import unnamed.Source5ClickListener;
import unnamed.Source6ClickListener;
import unnamed.Source7ClickListener;
import unnamed.Source8ClickListener;
import unnamed.SourceFirstClickListener;

/** A row of up to nine pictures; a tap opens the picture, a tap beside them the first. */
public class LayoutImageView extends LinearLayout {

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResource(BaseActivity activity, ArrayList<ImageEntry> entries) {
        // Clears earlier thumbnails, so calling again with a new list replaces the row instead of
        // adding to it.
        removeAllViews();
        Intent viewer = new Intent(activity, ImageViewDialogActivity.class);
        // An empty list leaves no click listener, so tapping an empty row does nothing.
        setOnClickListener(entries.isEmpty() ? null : new SourceFirstClickListener(this, viewer, entries, activity));
        // 70 dp per side; at a density of 2 that is 140 px, used both for the layout and for the
        // load size.
        int size = DisplayUtil.dipToPx(activity, 70.0F);
        for (int i = 0; i < entries.size() && i < 9; i++) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(listener(i, viewer, entries, activity));
            addView(image, new LayoutParams(size, size));
            activity.imageLoader.loadImage(activity, entries.get(i).sourceId, image, size, size, null, 0);
        }
    }

    /**
     * Maps a thumbnail position to its listener class; the loop stops at nine, so the default
     * branch only ever gets position 8.
     */
    private View.OnClickListener listener(int position, Intent viewer, ArrayList<ImageEntry> entries, BaseActivity activity) {
        switch (position) {
        case 0:
            return new Source0ClickListener(this, viewer, entries, activity);
        case 1:
            return new Source1ClickListener(this, viewer, entries, activity);
        case 2:
            return new Source2ClickListener(this, viewer, entries, activity);
        case 3:
            return new Source3ClickListener(this, viewer, entries, activity);
        case 4:
            return new Source4ClickListener(this, viewer, entries, activity);
        case 5:
            return new Source5ClickListener(this, viewer, entries, activity);
        case 6:
            return new Source6ClickListener(this, viewer, entries, activity);
        case 7:
            return new Source7ClickListener(this, viewer, entries, activity);
        default:
            return new Source8ClickListener(this, viewer, entries, activity);
        }
    }
}
