/*
 * Fills a dialog with the quantity layout and wires its picker, OK and cancel controls to
 * listeners. The holder keeps only the order view, which all three listeners reach through their
 * holder reference.
 */
package unnamed;

import android.app.Dialog;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.MyRange;
import cn.zhui.client2749879.view.WeShopOrderSubmitView;

/** The quantity dialog of a buy-now order: the count, OK (re-price) and cancel. */
public final class QuantityDialogHolder {
    /**
     * The order screen that owns the quantity, the changed flag and the dialog; the listeners read
     * it as holder.view.
     */
    final WeShopOrderSubmitView view;

    public QuantityDialogHolder(WeShopOrderSubmitView view, Dialog dialog) {
        this.view = view;
        dialog.setContentView(R.layout.ws_order_quantity);
        MyRange picker = (MyRange) dialog.findViewById(R.id.order_quantity_picker);
        // The picker allows 1 to 99 and opens on the view's current quantity.
        picker.setMinValue(1);
        picker.setMaxValue(99);
        picker.setValue(WeShopOrderSubmitView.getQuantity(view));
        picker.setValueListener(new QuantityChangeListener(this));
        dialog.findViewById(R.id.order_quantity_ok).setOnClickListener(new QuantityOkClickListener(this));
        dialog.findViewById(R.id.order_quantity_cancel).setOnClickListener(new QuantityCancelClickListener(this));
    }
}
