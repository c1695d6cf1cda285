/*
 * A click on the image sends the stored intent with "SourceID" set from entry 2. The list needs at
 * least three entries, and entry 2 must be an ImageEntry.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.component.LayoutImageView;

import java.util.List;

public final class Source2ClickListener implements View.OnClickListener {
	private Intent intent;
	private List entries;
	private BaseActivity activity;

	public Source2ClickListener(LayoutImageView imageView,
			Intent intent, List entries, BaseActivity activity) {
		this.intent = intent;
		this.entries = entries;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// putExtra changes the intent held here, so a later click sees this value until it is
		// replaced.
		this.intent.putExtra("SourceID", ((ImageEntry) this.entries.get(2)).sourceId);
		this.activity.startActivity(this.intent);
	}
}
