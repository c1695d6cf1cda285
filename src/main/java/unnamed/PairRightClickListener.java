package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

/**
 * Runs the right item's action, then sets the flag PersonalCenterReturnHandler checks before refetching
 * shop info on return.
 */
final class PairRightClickListener implements View.OnClickListener {
   private PairAdapter adapter;
   private ProductItem item;

   PairRightClickListener(PairAdapter adapter, ProductItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      ActionDispatcher.dispatch(this.adapter.activity, this.item.action, null);
      WeShopPersonalCenterView.setReloadOnReturn(this.adapter.centerView, true);
   }
}
