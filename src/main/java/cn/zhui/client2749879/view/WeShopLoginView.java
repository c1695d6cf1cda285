/*
 * Builds the phone-and-code login form from its layout and wires four controls to separate click
 * listeners: send-code, submit and two links, each given this view. Those listeners reach the
 * view's state only through the static accessors below. The accessors hand out the activity, both
 * inputs, the send button, a main-thread handler and the input-method service. showMessage puts a
 * message in a dialog with a single OK button.
 */
package cn.zhui.client2749879.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.LoginSendCodeClickListener;
import unnamed.LoginSubmitClickListener;
import unnamed.NoOpDialogClickListener;
import unnamed.OpenQueryFirstClickListener;
import unnamed.OpenQuerySecondClickListener;

/** Login with a phone number and the code the server sends to it. */
public class WeShopLoginView extends LinearLayout {
    private final BaseActivity activity;
    /**
     * Bound to the main looper, so work posted here from a background thread always runs on the UI
     * thread, whatever thread builds the view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EditText phoneInput;
    private final EditText codeInput;
    private final TextView sendCodeButton;

    public WeShopLoginView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        // Inflation must come first, because the findViewById lookups below only find views that
        // the layout has attached to this LinearLayout.
        inflate(activity, R.layout.weshop_login, this);
        phoneInput = findViewById(R.id.wsl_phone);
        codeInput = findViewById(R.id.wsl_code);
        sendCodeButton = findViewById(R.id.wsl_send);
        sendCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
        findViewById(R.id.wsl_submit).setOnClickListener(new LoginSubmitClickListener(this));
        findViewById(R.id.wsl_link1).setOnClickListener(new OpenQueryFirstClickListener(this));
        findViewById(R.id.wsl_link2).setOnClickListener(new OpenQuerySecondClickListener(this));
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static EditText getPhoneInput(WeShopLoginView view) {
        return view.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView view) {
        return view.codeInput;
    }

    public static TextView getSendCodeButton(WeShopLoginView view) {
        return view.sendCodeButton;
    }

    public static Handler getHandler(WeShopLoginView view) {
        return view.handler;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
        // Looked up from the activity on every call rather than kept in a field.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
        // The dialog is built on the activity passed in, not the view's own; the view is only
        // handed to the OK button's listener.
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
                .setPositiveButton(R.string.sOK, new NoOpDialogClickListener(view)).show();
    }
}
