/*
 * Opens the given intent with the sourceId of the first entry as the "SourceID" extra. The entries
 * must be ImageEntry objects, and an empty list throws IndexOutOfBoundsException on click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.component.LayoutImageView;

import java.util.List;

public final class Source0ClickListener implements View.OnClickListener {
	private Intent intent;
	private List entries;
	private BaseActivity activity;

	public Source0ClickListener(LayoutImageView imageView,
			Intent intent, List entries, BaseActivity activity) {
		this.intent = intent;
		this.entries = entries;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The same intent object is reused, so each click overwrites the extra set before.
		this.intent.putExtra("SourceID", ((ImageEntry) this.entries.get(0)).sourceId);
		this.activity.startActivity(this.intent);
	}
}
