/*
 * A handler that, on each message with what equal to 1, fills a roller's front and back panels
 * with adapter views and steps the layout's roll index. Other messages are ignored. With more than
 * one page it shows the current page in front and the next in back, wrapping to 0 after the last
 * page. With one page or fewer it only adds the current page to the front panel.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client2749879.component.ModulePageLayout;

public final class PageFlipHandler extends Handler {
	private ModulePageLayout layout;
	private int pageCount;
	private RollerLayout rollerLayout;
	private ItemStyle itemStyle;
	private TextListAdapter adapter;
	private View convertView;

	public PageFlipHandler(ModulePageLayout layout,
			int pageCount, RollerLayout rollerLayout, ItemStyle itemStyle,
			TextListAdapter adapter, View view) {
		this.layout = layout;
		this.pageCount = pageCount;
		this.rollerLayout = rollerLayout;
		this.itemStyle = itemStyle;
		this.adapter = adapter;
		// The view argument is dropped and convertView stays null, so getView never receives a
		// view to reuse.
		this.convertView = null;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what != 1)
			return;
		if (this.pageCount > 1) {
			this.rollerLayout.roller.setAnimation(this.itemStyle.displayMode);
			this.rollerLayout.roller.frontPanel.removeAllViews();
			this.rollerLayout.roller.backPanel.removeAllViews();
			// Example with 3 pages: at index 0 it shows 0 and 1 and moves to 1; at index 1 it
			// shows 1 and 2 and moves to 2; at index 2 it shows 2 and 0 and resets to 0.
			if (1 + ModulePageLayout.getRollIndex(this.layout) < this.pageCount) {
				this.rollerLayout.roller
						.frontPanel
						.addView(this.adapter
								.getView(ModulePageLayout.getRollIndex(this.layout), this.convertView, null));
				this.rollerLayout.roller
						.backPanel
						.addView(this.adapter.getView(1 + ModulePageLayout.getRollIndex(this.layout), this.convertView,
								null));
				ModulePageLayout.incrementRollIndex(this.layout);
				return;
			}
			this.rollerLayout.roller.frontPanel.addView(this.adapter.getView(ModulePageLayout.getRollIndex(this.layout), this.convertView,
					null));
			this.rollerLayout.roller.backPanel.addView(this.adapter.getView(0, this.convertView, null));
			ModulePageLayout.setRollIndex(this.layout, 0);
			return;
		}
		// This path clears neither panel before adding, so each message adds another view to the
		// front panel.
		this.rollerLayout.roller.frontPanel
				.addView(this.adapter.getView(ModulePageLayout.getRollIndex(this.layout), this.convertView, null));
	}
}
