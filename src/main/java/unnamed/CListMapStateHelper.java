/*
 * Passes a saved Bundle to the map view from the static CListMapView.getMapView so it can restore
 * its state; the constructor argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2749879.view.CListMapView;

public class CListMapStateHelper {
	public CListMapStateHelper(CListMapView view) {
	}
	
	public void restoreState(Bundle state) {
			CListMapView.getMapView().onRestoreInstanceState(state);
	}
}
