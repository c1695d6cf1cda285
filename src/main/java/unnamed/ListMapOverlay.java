/*
 * Map overlay that places a marker for each list entry that has coordinates and turns taps into
 * actions. The constructor fills the shared overlay item list and a parallel entry list in step,
 * so a marker index also indexes its entry. The first tap on a marker shows the popup with the
 * entry's name and records the marker as selected. A second tap on that marker runs its action. A
 * tap on the map hides the popup before the base overlay resolves it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2749879.MapCardActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class ListMapOverlay extends ItemizedOverlay {
	private ArrayList items;
	private GeoPoint[] points;
	private TextView titleView;

	private CListMapView listMapView;

	public ListMapOverlay(CListMapView listMapView, Drawable defaultMarker, ArrayList items, MapView mapView) {
		super(defaultMarker, mapView);

		this.listMapView = listMapView;
		this.items = new ArrayList(); // the entries that get a marker, in marker order

		// Sized by all entries, so entries without coordinates leave null slots, and indexes here
		// can differ from marker indexes.
		points = new GeoPoint[items.size()];

		for (int i = 0; i < points.length; i++) {
			// Entries with an empty latitude or longitude are skipped. The others are scaled by
			// 1E6 to integers, for example 39.9 becomes 39900000. Non-numeric text makes
			// parseDouble throw.
			if (!((MapEntry) items.get(i)).detail.mapItem.latitude.equals("") && !((MapEntry) items.get(i)).detail.mapItem.longitude.equals("")) {
				points[i] = new GeoPoint((int) (Double.parseDouble(((MapEntry) items.get(i)).detail.mapItem.latitude) * 1E6), (int) (Double.parseDouble(((MapEntry) items.get(i)).detail.mapItem.longitude)
						* 1E6));
				// The marker and its entry are appended together, keeping both lists the same
				// length and order.
				CListMapView.getOverlayItems(listMapView).add(new OverlayItem(points[i], "", ""));
				this.items.add(items.get(i));
			}
		}
	}

	@Override
	protected boolean onTap(int index) {
		// A second tap on the marker that is already selected runs the entry's action.
		if (CListMapView.getSelectedIndex(listMapView) == index) {
			MapEntry entry = ((MapEntry) items.get(CListMapView.getSelectedIndex(listMapView)));
			// Uses the first action flagged as default, falling back to the first action. An entry
			// with no actions falls through, and the tap is still consumed.
			if (entry.actions != null && entry.actions.size() > 0) {
				ActionItem action = entry.actions.get(0);
				for (int i = 0; i < entry.actions.size(); i++) {
					if (entry.actions.get(i).isDefault) {
						action = entry.actions.get(i);
						break;
					}
				}

				if (null != action) {
					// Selection is reset, so the next tap on this marker shows the popup again
					// instead of repeating the action.
					CListMapView.setSelectedIndex(listMapView, -1);

					// 额外处理点击事件
					if (action.actionType == 16) {
						// Type 16 opens the map card directly instead of going through the
						// dispatcher, passing the entry's map entry.
						Intent intent = new Intent(CListMapView.getActivity(listMapView), MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle extras = new Bundle();
						extras.putSerializable("mapitem", entry.detail.mapItem);
						intent.putExtras(extras);

						CListMapView.getActivity(listMapView).startActivity(intent);
						return true;
					}
					ActionDispatcher.dispatch(CListMapView.getActivity(listMapView), action, null);
				}

				return true;
			}
		} else {
			// First tap on a marker: the popup is moved to the marker's point and shows the
			// entry's name. The same index reads both lists because they were filled together.
			GeoPoint point = CListMapView.getOverlayItems(listMapView).get(index).getPoint();

			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(),
					new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			titleView = (TextView) CListMapView.getPopupView().findViewById(R.id.pop_text);
			titleView.setText(((MapEntry) items.get(index)).detail.mapItem.name);

			CListMapView.setSelectedIndex(listMapView, index);
		}

		return true;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(point, mapView);
	}
}
