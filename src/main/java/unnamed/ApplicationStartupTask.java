/*
 * Runnable that, when run, passes false to MyApplication.setBusy for the application it was given.
 */
package unnamed;

import cn.zhui.client2749879.MyApplication;

public final class ApplicationStartupTask implements Runnable {
	private MyApplication application;
	
	public ApplicationStartupTask(MyApplication application) {
		this.application = application;
	}
	
	public void run() {
		MyApplication.setBusy(this.application, false);
	}
}
