package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.ActionView;

/**
 * Starts the first item of result with the share type of the view's current result; result.items
 * must not be empty, or get(0) throws.
 */
public final class FirstItemClickListener implements View.OnClickListener {

    private ActionView actionView;
    private ActionResult result;

    public FirstItemClickListener(ActionView actionView, ActionResult result) {
        this.actionView = actionView;
        this.result = result;
    }

    @Override
    public final void onClick(View v) {
        ActionView.startAction(this.actionView,
                ActionView.getActivity(this.actionView),
            this.result.items.get(0), ActionView.getResult(this.actionView).shareType);
    }

}
