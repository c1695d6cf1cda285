/*
 * Lays out an input field and a send button in one row. A click on the button goes to
 * SendClickListener, which reaches the input, the input method manager and the registered
 * SendListener through the static accessors.
 */
package cn.zhui.client2749879.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2749879.R;
import unnamed.SendClickListener;

/** The message input with its send button. */
public class MySendMessage extends LinearLayout {
    public interface SendListener {
        void onSend();
    }

    private final EditText inputView;
    private SendListener sendListener;

    public MySendMessage(Context context) {
        super(context);
        inputView = new EditText(context);
        inputView.setId(R.id.message_input);
        // Width 0 with weight 1 lets the field take all the width the button leaves.
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(R.id.message_send);
        send.setText(R.string.MessageSend);
        send.setOnClickListener(new SendClickListener(this));
        addView(send);
    }

    public void setSendListener(SendListener listener) {
        // Only one listener is kept: setting another replaces it, and null removes it.
        sendListener = listener;
    }

    public String getMessage() {
        return inputView.getText().toString();
    }

    public void setMessage(String message) {
        inputView.setText(message);
    }

    public static SendListener getSendListener(MySendMessage view) {
        return view.sendListener;
    }

    public static InputMethodManager getInputMethodManager(MySendMessage view) {
        // Looked up from the view's context on each call rather than stored.
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EditText getInputView(MySendMessage view) {
        return view.inputView;
    }
}
