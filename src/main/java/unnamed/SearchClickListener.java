/*
 * Builds a search URL by URL-encoding the search box text and putting it in place of the
 * {zhuiword} placeholder in the style's search URL. The URL is then dispatched as a URL action
 * through the page's action context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements android.view.View.OnClickListener {

	public SearchClickListener(ModulePageLayout layout,
			SearchBoxLayout searchBox, ItemStyle style) {
		this.layout = layout;
		this.searchBox = searchBox;
		this.style = style;
	}
	
	private ModulePageLayout layout;
	private SearchBoxLayout searchBox;
	private ItemStyle style;

	public final void onClick(View view) {
		// Any exception during this step, such as a null search URL, is printed and the click does
		// nothing.
		try {
			String word = URLEncoder.encode(this.searchBox.input
					.getText().toString());
			String url = this.style.searchUrl.replace("{zhuiword}",
					word);
			UrlAction action = new UrlAction(url);
			ActionItem actionItem = new ActionItem(action);
			ActionDispatcher.dispatch(ModulePageLayout.getActionContext(this.layout), actionItem, null);
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
