package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

/**
 * Applies one loaded page to the personal center view. It touches views and the adapter, so it
 * must run on the UI thread.
 */
final class ResultUpdater implements Runnable {
   private PersonalCenterLoader holder;
   private HomePage data;

   ResultUpdater(PersonalCenterLoader loader, HomePage homePage) {
      this.holder = loader;
      this.data = homePage;
   }

   @Override
   public final void run() {
      WeShopPersonalCenterView.setCurrentPage(this.holder.view, this.data.pageInfo.pageIndex);
      WeShopPersonalCenterView.setPageCount(this.holder.view, this.data.pageInfo.pageCount);
      // Only equality marks the last page. For example, page 3 of 3 sets isLastPage, and page 2 of
      // 3 clears it.
      if(WeShopPersonalCenterView.getCurrentPage(this.holder.view) == WeShopPersonalCenterView.getPageCount(this.holder.view)) {
         WeShopPersonalCenterView.getListView(this.holder.view).isLastPage = true;
      } else {
         WeShopPersonalCenterView.getListView(this.holder.view).isLastPage = false;
      }

      WeShopPersonalCenterView.getProgressDialog(this.holder.view).dismiss();
      WeShopPersonalCenterView.setHomePage(this.holder.view, this.data);
      // Later pages append to the accumulated items and rebuild every pair from the full list.
      // Page 1 replaces the list instead.
      if(WeShopPersonalCenterView.getCurrentPage(this.holder.view) > 1) {
         WeShopPersonalCenterView.getItemList(this.holder.view).addAll(this.data.items);
         WeShopPersonalCenterView.setPairList(this.holder.view, WeShopPersonalCenterView.toPairList(this.holder.view, WeShopPersonalCenterView.getItemList(this.holder.view)));
         WeShopPersonalCenterView.getPairAdapter(this.holder.view).items = WeShopPersonalCenterView.getPairList(this.holder.view);
         WeShopPersonalCenterView.getPairAdapter(this.holder.view).notifyDataSetChanged();
      } else {
         WeShopPersonalCenterView.setItemList(this.holder.view, this.data.items);
         // On page 1, the pair adapter is refreshed only when a refresh was requested and the
         // adapter already exists.
         if(WeShopPersonalCenterView.isRefreshPending(this.holder.view) && WeShopPersonalCenterView.getPairAdapter(this.holder.view) != null) {
            WeShopPersonalCenterView.setRefreshPending(this.holder.view, false);
            WeShopPersonalCenterView.setPairList(this.holder.view, WeShopPersonalCenterView.toPairList(this.holder.view, this.data.items));
            WeShopPersonalCenterView.getPairAdapter(this.holder.view).items = WeShopPersonalCenterView.getPairList(this.holder.view);
            WeShopPersonalCenterView.getPairAdapter(this.holder.view).notifyDataSetChanged();
         }
      }

      // Exactly one of the list and the empty view is visible.
      if(WeShopPersonalCenterView.getItemList(this.holder.view).size() > 0) {
         WeShopPersonalCenterView.getListView(this.holder.view).setVisibility(View.VISIBLE);
         WeShopPersonalCenterView.getEmptyView(this.holder.view).setVisibility(View.GONE);
      } else {
         WeShopPersonalCenterView.getEmptyView(this.holder.view).setVisibility(View.VISIBLE);
         WeShopPersonalCenterView.getListView(this.holder.view).setVisibility(View.GONE);
      }

   }
}
