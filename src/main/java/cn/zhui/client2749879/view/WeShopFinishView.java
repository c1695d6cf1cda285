/*
 * Inflates the order-finished layout and wires a home button, plus a follow button for the seller
 * named in the activity's action parameters; when the activity was started with buyok set to true,
 * the close listener's completion runs at once.
 */
package cn.zhui.client2749879.view;

import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.CloseListener;
import unnamed.FollowClickListener;
import unnamed.FinishHomeClickListener;

/** The purchase is done ("buyok"): back home, or follow the seller ("&toUID=" of the action). */
public class WeShopFinishView extends FrameLayout {
    private final BaseActivity activity;

    public WeShopFinishView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.ws_order_finish, this);
        findViewById(R.id.order_finish_home).setOnClickListener(new FinishHomeClickListener(this));
        // Prefixing ? makes the action parameters parse as a query string: a=1&toUID=42 gives 42.
        // Without toUID the follow listener gets 0, and a non-numeric value throws
        // NumberFormatException.
        String seller = Uri.parse("?" + activity.actionItem.actionParam).getQueryParameter("toUID");
        findViewById(R.id.order_finish_follow).setOnClickListener(new FollowClickListener(this, seller == null ? 0 : Long.parseLong(seller)));
        if (activity.getIntent().getBooleanExtra("buyok", false))
            new CloseListener(this).onComplete();
    }

    public static BaseActivity getActivity(WeShopFinishView v) {
        return v.activity;
    }
}
