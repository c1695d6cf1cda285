/*
 * Builds a page tip from a JSON object: the icon address, icon mode and show time are read with
 * defaults (empty string, 0), then one ActionItem is made per entry of the items array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A web page's tip: the icon shown over it, for how long, and the actions it opens. */
public final class HtmlPageInfo {
	public String iconUrl;
	/** 0: tapping the icon opens the first action; else the icon only shows. */
	public int iconMode;
	/** Milliseconds before the icon fades. */
	public int showDuration;
	public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();

	public HtmlPageInfo(JSONObject json) {
		this.iconUrl = json.optString("iconUrl");
		this.iconMode = json.optInt("iconMode");
		this.showDuration = json.optInt("showDuration");
		JSONArray array = json.optJSONArray("items");
		// A missing items array leaves actionItems empty instead of throwing, because the null
		// check is part of every loop test.
		for (int i = 0; array != null && i < array.length(); i++)
			this.actionItems.add(new ActionItem(array.optJSONObject(i)));
	}
}
