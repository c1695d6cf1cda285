/*
 * Pauses the map view returned by the static CListMapView.getMapView; the constructor argument is
 * ignored.
 */
package unnamed;

import cn.zhui.client2749879.view.CListMapView;

public class CListMapPauser {
	public CListMapPauser(CListMapView view)
	{
	}
	
	public void pause() {
		CListMapView.getMapView().onPause();
	}
}
