/*
 * Closes the dialog on any button press and holds no state, so one instance can serve every button
 * of a dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

/**
 * Dismisses the dialog for any button; the view argument is not kept.
 */
public final class OrderSubmitDialogDismissListener
    implements DialogInterface.OnClickListener
{
    public OrderSubmitDialogDismissListener(WeShopOrderSubmitView view)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
