/*
 * Applies one loaded HomePage to the personal center view. It records the page index and count,
 * marks the list as on its last page when they match, dismisses the progress dialog, and stores
 * the page. Later pages are appended to the accumulated items and rebuilt into pairs. Page 1
 * replaces the items and rebuilds the adapter's pairs only when a refresh is pending and an
 * adapter exists. It ends by showing either the list or the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class ResultUpdater implements Runnable {
   private PersonalCenterLoader loader;
   private HomePage homePage;

   ResultUpdater(PersonalCenterLoader loader, HomePage homePage) {
      this.loader = loader;
      this.homePage = homePage;
   }

   @Override
   public final void run() {
      WeShopPersonalCenterView.setCurrentPage(this.loader.view, this.homePage.pageInfo.pageIndex);
      WeShopPersonalCenterView.setPageCount(this.loader.view, this.homePage.pageInfo.pageCount);
      // Equal index and count, as in page 3 of 3, sets isLastPage; page 2 of 3 clears it.
      if(WeShopPersonalCenterView.getCurrentPage(this.loader.view) == WeShopPersonalCenterView.getPageCount(this.loader.view)) {
         WeShopPersonalCenterView.getListView(this.loader.view).isLastPage = true;
      } else {
         WeShopPersonalCenterView.getListView(this.loader.view).isLastPage = false;
      }

      WeShopPersonalCenterView.getProgressDialog(this.loader.view).dismiss();
      WeShopPersonalCenterView.setHomePage(this.loader.view, this.homePage);
      if(WeShopPersonalCenterView.getCurrentPage(this.loader.view) > 1) {
         // toPairList gets the whole accumulated list, so the pair list is rebuilt from every item
         // loaded so far rather than extended with the new page alone.
         WeShopPersonalCenterView.getItemList(this.loader.view).addAll(this.homePage.items);
         WeShopPersonalCenterView.setPairList(this.loader.view, WeShopPersonalCenterView.toPairList(this.loader.view, WeShopPersonalCenterView.getItemList(this.loader.view)));
         WeShopPersonalCenterView.getPairAdapter(this.loader.view).items = WeShopPersonalCenterView.getPairList(this.loader.view);
         WeShopPersonalCenterView.getPairAdapter(this.loader.view).notifyDataSetChanged();
      } else {
         WeShopPersonalCenterView.setItemList(this.loader.view, this.homePage.items);
         if(WeShopPersonalCenterView.isRefreshPending(this.loader.view) && WeShopPersonalCenterView.getPairAdapter(this.loader.view) != null) {
            // Clearing the flag here limits the rebuild to the one result that answers the
            // refresh.
            WeShopPersonalCenterView.setRefreshPending(this.loader.view, false);
            WeShopPersonalCenterView.setPairList(this.loader.view, WeShopPersonalCenterView.toPairList(this.loader.view, this.homePage.items));
            WeShopPersonalCenterView.getPairAdapter(this.loader.view).items = WeShopPersonalCenterView.getPairList(this.loader.view);
            WeShopPersonalCenterView.getPairAdapter(this.loader.view).notifyDataSetChanged();
         }
      }

      // Exactly one of the list and the empty view is visible.
      if(WeShopPersonalCenterView.getItemList(this.loader.view).size() > 0) {
         WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.VISIBLE);
         WeShopPersonalCenterView.getEmptyView(this.loader.view).setVisibility(View.GONE);
      } else {
         WeShopPersonalCenterView.getEmptyView(this.loader.view).setVisibility(View.VISIBLE);
         WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.GONE);
      }

   }
}
