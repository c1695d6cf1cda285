/*
 * Behaves like PositionClickListener: a click calls selectItem with the position captured at
 * construction and true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.BaseActivity;

public final class PositionClickListener2 implements View.OnClickListener {
	private BaseActivity activity;
	private int position;
	
	public PositionClickListener2(BaseActivity activity, int position){
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		this.activity.selectItem(this.position, true);
	}
}
