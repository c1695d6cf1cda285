/*
 * Reads the card action of the item given at construction, so item.card must not be null. The
 * action is dispatched first, and the reload flag is set right after on the adapter's center view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

/**
 * Runs the card's action, then sets the flag PersonalCenterReturnHandler checks before refetching shop
 * info on return.
 */
final class FeedCardClickListener implements View.OnClickListener {
   private PersonalCenterListAdapter adapter;
   private FeedItem item;

   FeedCardClickListener(PersonalCenterListAdapter adapter, FeedItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      ActionDispatcher.dispatch(this.adapter.activity, this.item.card.action, null);
      WeShopPersonalCenterView.setReloadOnReturn(this.adapter.centerView, true);
   }
}
