/*
 * Holds a CShakeView and, on shake(), starts the shake detector that CShakeView.getShakeDetector
 * returns for it.
 */
package unnamed;

import cn.zhui.client2749879.view.CShakeView;

public class CShakeHelper {
	public final CShakeView	view;
	
	public CShakeHelper(CShakeView view) {
		this.view=view;
	}
	
	public void shake()
	{
		CShakeView.getShakeDetector(view).start();
	}
}
