/*
 * Stores the given Menu on the view, then reloads it, passing true only when the view's
 * originalUrl is not the empty string.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2749879.view.ContentShowView;

public class ContentMenuHelper {
	public final ContentShowView	view;
	
	public ContentMenuHelper(ContentShowView view) {
		this.view=view;
	}
	
	public void updateMenu(Menu menu)
	{
		view.menu = menu;
		view.reloadMenu(!view.originalUrl.equals(""));
	}
}
