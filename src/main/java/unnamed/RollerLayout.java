package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2749879.component.ModulePageLayout;
import cn.zhui.client2749879.component.MyRoller;

public final class RollerLayout extends LinearLayout {

	public MyRoller roller;

	/**
	 * Inflates its layout into itself and keeps the roller for the caller to fill.
	 */
	public RollerLayout(ModulePageLayout ModulePageLayout, Context context) {
		super(context);
		inflate(context, 2130903111, this);
		this.roller = ((MyRoller) findViewById(2131296552));
	}

}
