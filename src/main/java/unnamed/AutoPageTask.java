/*
 * A timer task that, on each run, posts a message with what set to 1 to the layout's rollHandler,
 * so the handling runs on that handler's thread instead of the timer thread.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client2749879.component.ModulePageLayout;

import java.util.TimerTask;

public final class AutoPageTask extends TimerTask {
	private ModulePageLayout layout;

	public AutoPageTask(ModulePageLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		Message message = new Message();
		message.what = 1;
		this.layout.rollHandler.sendMessage(message);
	}
}
