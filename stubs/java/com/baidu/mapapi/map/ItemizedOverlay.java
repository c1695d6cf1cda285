/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.ItemizedOverlay (no registry serves the
 * SDK): a set of markers drawn with one drawable. The map view shows each as a child view; a tap
 * on a marker calls onTap(index), a tap elsewhere on the map onTap(point, mapView).
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> {
    final Drawable marker;
    final ArrayList<Item> items = new ArrayList<Item>();
    private final MapView mapView;

    public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
        this.marker = defaultMarker;
        this.mapView = mapView;
    }

    public void addItem(List<Item> list) {
        items.addAll(list);
    }

    public int size() {
        return items.size();
    }

    protected boolean onTap(int index) {
        return false;
    }

    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }
}
