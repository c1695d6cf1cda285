/*
 * Asks for confirmation before an order's second action runs. The dialog names the action taken as
 * order.actions.get(1), so the order must have at least two actions. OK passes this listener to
 * ConfirmOrderListener; Cancel runs MyOrderDialogDismissListener on the adapter's view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2749879.R;

/** An order's second action button: asks for confirmation before the action runs. */
public final class SecondActionClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final OrderGroup order;

    public SecondActionClickListener(OrderAdapter adapter, OrderGroup order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.dialog_title)
                .setMessage(adapter.activity.getString(R.string.order_confirm_action, order.actions.get(1).title))
                .setPositiveButton(R.string.sOK, new ConfirmOrderListener(this))
                .setNegativeButton(R.string.sCancel, new MyOrderDialogDismissListener(adapter.view)).show();
    }
}
