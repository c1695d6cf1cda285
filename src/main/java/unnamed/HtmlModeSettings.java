/*
 * Reads page display settings from JSON; a missing autoHideToolbar key leaves it false.
 */
package unnamed;

import org.json.JSONObject;

/** How the HTML mode screen shows a page. */
public final class HtmlModeSettings {
	/** True: touching the page swaps the toolbar for the side handle. */
	public boolean autoHideToolbar;

	public HtmlModeSettings(JSONObject json) {
		this.autoHideToolbar = json.optBoolean("autoHideToolbar");
	}
}
