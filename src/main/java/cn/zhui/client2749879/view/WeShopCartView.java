/*
 * Shows a shop cart inflated from a layout: a list of CartItem rows, a select-all icon, a total
 * and a checkout button. setData stores the activity and cart result, wires the buttons and calls
 * showCart, which runs CartListUpdater and then a CartCountTask on the UI thread. Selection
 * changes go through updateTotal, which sums the selected rows and redraws the list through the
 * adapter held in a static field. That field is shared by every instance, so setCartAdapter must
 * have run before updateTotal. reloadCart runs CartLoader on a new thread.
 */
package cn.zhui.client2749879.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.ActionItem;
import unnamed.CartAdapter;
import unnamed.CartCountTask;
import unnamed.CartItem;
import unnamed.CartListUpdater;
import unnamed.CartLoader;
import unnamed.CartResult;
import unnamed.CartResultHandler;
import unnamed.CartDialogDismissListener;

import java.util.ArrayList;

/** The user's cart: shops' items with quantities, selection and total, and the way to check out. */
public class WeShopCartView extends FrameLayout {
    /**
     * Static: one adapter for the whole process, replaced by each setCartAdapter call.
     */
    private static CartAdapter cartAdapter;
    private BaseActivity activity;
    private CartResult cartResult;
    /**
     * Raw list holding CartItem entries; setItems replaces the list rather than filling it.
     */
    private ArrayList items = new ArrayList();
    private boolean refreshPending;

    public WeShopCartView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.shop_cart, this);
    }

    public void setData(final BaseActivity activity, CartResult cartResult) {
        this.activity = activity;
        this.cartResult = cartResult;
        activity.addActivityResultListener(new CartResultHandler(this));
        // When deciding whether all items are selected, items with id 0 count as already selected;
        // every item is then set to the opposite. With ids 0, 3 and 4 where only 3 is picked, all
        // is false, so every item becomes selected and the icon shows on.
        getSelectAllIcon(this).setOnClickListener(v -> {
            boolean all = true;
            for (Object item : items)
                all &= ((CartItem) item).id == 0 || ((CartItem) item).selected;
            for (Object item : items)
                ((CartItem) item).selected = !all;
            getSelectAllIcon(this).setImageResource(all ? R.drawable.shop_select_off : R.drawable.shop_select_on);
            updateTotal(this);
        });
        findViewById(R.id.shop_cart_checkout).setOnClickListener(v -> checkout());
        showCart(this);
    }

    /** Opens the order screen for the selected items; it answers 10009 once the order is placed. */
    private void checkout() {
        // Joins the selected ids with commas: ids 3 and 4 give 3,4, sent as &CartID=3,4 after the
        // checkout action's own parameters.
        String ids = "";
        for (Object item : items)
            if (((CartItem) item).selected)
                ids += (ids.isEmpty() ? "" : ",") + ((CartItem) item).id;
        if (ids.isEmpty()) {
            new AlertDialog.Builder(activity).setMessage(R.string.shop_select_items).setPositiveButton(R.string.sOK, new CartDialogDismissListener(this)).show();
            return;
        }
        ActionItem order = new ActionItem();
        order.actionType = cartResult.checkoutAction.actionType;
        order.title = cartResult.checkoutAction.title;
        order.actionParam = cartResult.checkoutAction.actionParam + "&CartID=" + ids;
        // 60123 is the request code; a new ActionItem is sent, so the cart result's own checkout
        // action keeps its parameters.
        activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", order), 60123);
    }

    /** Shows the sum of the selected items' prices. */
    public static void updateTotal(WeShopCartView view) {
        // Adds price times quantity for selected rows only: 2 at 12.5 plus 1 at 3 shows 28.00,
        // formatted in the default locale.
        double total = 0;
        for (Object item : view.items)
            if (((CartItem) item).selected)
                total += ((CartItem) item).price * ((CartItem) item).quantity;
        getTotalText(view).setText(String.format("%.2f", total));
        cartAdapter.notifyDataSetChanged();
    }

    public static BaseActivity getActivity(WeShopCartView view) {
        return view.activity;
    }

    public static CartResult getCartResult(WeShopCartView view) {
        return view.cartResult;
    }

    public static void setCartResult(WeShopCartView view, CartResult cartResult) {
        view.cartResult = cartResult;
    }

    public static void showCart(final WeShopCartView view) {
        view.activity.runOnUiThread(() -> {
            new CartListUpdater(view).run();
            // Runs after the list update, inside the same UI-thread block.
            new CartCountTask(view.activity, null, cartAdapter).execute();
        });
    }

    public static ArrayList getItems(WeShopCartView view) {
        return view.items;
    }

    public static void setItems(WeShopCartView view, ArrayList items) {
        view.items = items;
    }

    public static TextView getTotalText(WeShopCartView view) {
        return (TextView) view.findViewById(R.id.shop_cart_total);
    }

    public static ListView getListView(WeShopCartView view) {
        return (ListView) view.findViewById(R.id.shop_cart_list);
    }

    public static void setCartAdapter(CartAdapter adapter) {
        cartAdapter = adapter;
    }

    public static CartAdapter getCartAdapter() {
        return cartAdapter;
    }

    public static boolean isRefreshPending(WeShopCartView view) {
        return view.refreshPending;
    }

    public static void setRefreshPending(WeShopCartView view, boolean pending) {
        view.refreshPending = pending;
    }

    public static void reloadCart(WeShopCartView view) {
        // Each call starts its own thread, so CartLoader runs off the UI thread.
        new Thread(new CartLoader(view)).start();
    }

    public static ImageView getSelectAllIcon(WeShopCartView view) {
        return (ImageView) view.findViewById(R.id.shop_cart_select_all);
    }
}
