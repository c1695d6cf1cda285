/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView (no registry serves the SDK): a
 * view group that lays out its children at their points, fitting all points into the view. Each
 * marker of an added overlay becomes an image child; a tap on one calls the overlay's
 * onTap(index), a tap elsewhere its onTap(point, mapView).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    private final ArrayList<ItemizedOverlay> overlays = new ArrayList<ItemizedOverlay>();
    private final ArrayList<View> markers = new ArrayList<View>();
    private int minLat, maxLat, minLon, maxLon;

    public MapView(Context context) {
        super(context);
    }

    public List<ItemizedOverlay> getOverlays() {
        return overlays;
    }

    /** Shows the markers of the overlays added since. */
    public void refresh() {
        for (View marker : markers)
            removeView(marker);
        markers.clear();
        for (ItemizedOverlay<?> overlay : overlays) {
            for (int i = 0; i < overlay.items.size(); i++) {
                ImageView marker = new ImageView(getContext());
                marker.setImageDrawable(overlay.marker);
                marker.setOnClickListener(new MarkerClickListener(overlay, i));
                markers.add(marker);
                addView(marker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, overlay.items.get(i).getPoint(), LayoutParams.BOTTOM_CENTER));
            }
        }
    }

    /** Nothing draws in the background here, so there is nothing to stop. */
    public void onPause() {
    }

    /** The view always fits its points, so there is no position to restore. */
    public void onRestoreInstanceState(Bundle state) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP)
            return true;
        GeoPoint point = fromPixels((int) event.getX(), (int) event.getY());
        for (ItemizedOverlay<?> overlay : new ArrayList<ItemizedOverlay>(overlays))
            overlay.onTap(point, this);
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
    }

    /**
     * Unlike the Baidu SDK's map, which draws map tiles around the centre and zoom that its
     * controller sets, this stub draws no map at all. Each layout instead takes the bounding box
     * of every child's point and scales it into the view, inside a margin of an eighth of the
     * shorter side. So a new marker that widens the box moves all the others, and a tap is mapped
     * back through that same box by fromPixels.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        minLat = minLon = Integer.MAX_VALUE;
        maxLat = maxLon = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            GeoPoint point = ((LayoutParams) getChildAt(i).getLayoutParams()).point;
            if (point == null)
                continue;
            minLat = Math.min(minLat, point.getLatitudeE6());
            maxLat = Math.max(maxLat, point.getLatitudeE6());
            minLon = Math.min(minLon, point.getLongitudeE6());
            maxLon = Math.max(maxLon, point.getLongitudeE6());
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int x = 0, y = 0;
            if (params.point != null) {
                x = toX(params.point.getLongitudeE6());
                y = toY(params.point.getLatitudeE6());
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int horizontal = params.alignment & Gravity.HORIZONTAL_GRAVITY_MASK, vertical = params.alignment & Gravity.VERTICAL_GRAVITY_MASK;
            x -= horizontal == Gravity.CENTER_HORIZONTAL ? w / 2 : horizontal == Gravity.RIGHT ? w : 0;
            y -= vertical == Gravity.CENTER_VERTICAL ? h / 2 : vertical == Gravity.BOTTOM ? h : 0;
            child.layout(x, y, x + w, y + h);
        }
    }

    private int margin() {
        return Math.min(getWidth(), getHeight()) / 8;
    }

    private int toX(int lon) {
        return maxLon == minLon ? getWidth() / 2 : margin() + (int) ((long) (lon - minLon) * (getWidth() - 2 * margin()) / (maxLon - minLon));
    }

    private int toY(int lat) {
        return maxLat == minLat ? getHeight() / 2 : margin() + (int) ((long) (maxLat - lat) * (getHeight() - 2 * margin()) / (maxLat - minLat));
    }

    private GeoPoint fromPixels(int x, int y) {
        int w = Math.max(1, getWidth() - 2 * margin()), h = Math.max(1, getHeight() - 2 * margin());
        return new GeoPoint(maxLat - (int) ((long) (y - margin()) * (maxLat - minLat) / h), minLon + (int) ((long) (x - margin()) * (maxLon - minLon) / w));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, LayoutParams.TOP_LEFT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params.width, params.height, null, LayoutParams.TOP_LEFT);
    }

    /** Where a child sits: its point, and which of its sides is at the point (a Gravity value). */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public static final int TOP_LEFT = Gravity.TOP | Gravity.LEFT;
        public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        public GeoPoint point;
        public int alignment;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height);
            this.point = point;
            this.alignment = alignment;
        }
    }

    private static final class MarkerClickListener implements OnClickListener {
        private final ItemizedOverlay<?> overlay;
        private final int index;

        MarkerClickListener(ItemizedOverlay<?> overlay, int index) {
            this.overlay = overlay;
            this.index = index;
        }

        public void onClick(View v) {
            overlay.onTap(index);
        }
    }
}
