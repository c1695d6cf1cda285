/*
 * Shows the status text from the starting intent as a dialog that cannot be cancelled, with one
 * button whose click goes to ResultClickListener and whose key presses go to BackKeyListener. Both
 * listeners read this screen's values through the static accessors below. onCreate must run before
 * they do, since it fills the three fields from the intent extras.
 */
package cn.zhui.client2749879.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client2749879.R;
import unnamed.ActionItem;
import unnamed.BackKeyListener;
import unnamed.ResultClickListener;

/**
 * The server's status screen: its status text with one button, which either reports the
 * result type to the screen below or opens the offered action.
 */
public class AlertDialogActivity extends Activity {
    private boolean resultDialog;
    private int resultType;
    private ActionItem action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultType = getIntent().getIntExtra("ReturnCode", 0);
        // Only the value 1 marks a result dialog; a missing extra reads as 0 and so as not one.
        resultDialog = getIntent().getIntExtra("UIControl", 0) == 1;
        action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        // The default button text is used for a result dialog, for no action, or for an action
        // with an empty title; otherwise the action's own title labels the button.
        String button = resultDialog || action == null || action.title.equals("") ? getString(R.string.sStatusDialogButton) : action.title;
        new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.sStatusDialogTitle)
                .setMessage(getIntent().getStringExtra("Status")).setPositiveButton(button, new ResultClickListener(this))
                .setOnKeyListener(new BackKeyListener(this)).setCancelable(false).show();
    }

    public static boolean isResultDialog(AlertDialogActivity activity) {
        return activity.resultDialog;
    }

    public static int getResultType(AlertDialogActivity activity) {
        return activity.resultType;
    }

    public static ActionItem getAction(AlertDialogActivity activity) {
        return activity.action;
    }
}
