/*
 * On click, calls the send listener's onSend and then hides the soft keyboard for the input view's
 * window. With no listener set, the click does nothing and the keyboard stays open.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.component.MySendMessage;

public final class SendClickListener implements View.OnClickListener {
	private MySendMessage sendMessage;

	public SendClickListener(MySendMessage sendMessage) {
		this.sendMessage = sendMessage;
	}

	@Override
	public final void onClick(View view) {
		if (MySendMessage.getSendListener(this.sendMessage) == null)
			return;
		MySendMessage.getSendListener(this.sendMessage).onSend();
		MySendMessage.getInputMethodManager(this.sendMessage).hideSoftInputFromWindow(
				MySendMessage.getInputView(this.sendMessage).getWindowToken(), 0);
	}
}
