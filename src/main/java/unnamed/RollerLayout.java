/*
 * Inflates the roller module layout into this LinearLayout and exposes its MyRoller through the
 * public roller field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2749879.component.ModulePageLayout;
import cn.zhui.client2749879.component.MyRoller;
import cn.zhui.client2749879.R;

public final class RollerLayout extends LinearLayout {

	public MyRoller roller;

	public RollerLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_roller, this);
		this.roller = ((MyRoller) findViewById(R.id.module_roller));
	}

}
