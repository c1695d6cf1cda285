/*
 * Click handler that runs the first of an order's actions through ActionDispatcher, with the
 * adapter's activity and no extra argument.
 */
package unnamed;

import android.view.View;

/** An order's first action button: runs the action. */
public final class FirstActionClickListener implements View.OnClickListener {
    private final OrderAdapter adapter;
    private final OrderGroup order;

    public FirstActionClickListener(OrderAdapter adapter, OrderGroup order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        // The order needs at least one action; on an empty list get(0) throws
        // IndexOutOfBoundsException.
        ActionDispatcher.dispatch(adapter.activity, order.actions.get(0), null);
    }
}
