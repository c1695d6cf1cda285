/*
 * Click listener tied to one fixed position; a click calls selectItem on the activity with that
 * position and true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.BaseActivity;

public final class PositionClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private int position;
	
	public PositionClickListener(BaseActivity activity, int position){
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.selectItem(this.position, true);
	}
}
