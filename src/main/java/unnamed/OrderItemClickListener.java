/*
 * Holds the order bound to one row and, on click, hands it to a new WeShopMyOrderHelper built on
 * the adapter's view.
 */
package unnamed;

import android.view.View;

/** A tap on an order's row: the order's detail. */
public final class OrderItemClickListener implements View.OnClickListener {
    private final OrderAdapter adapter;
    private final OrderGroup order;

    public OrderItemClickListener(OrderAdapter adapter, OrderGroup order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        new WeShopMyOrderHelper(adapter.view).openOrder(order);
    }
}
