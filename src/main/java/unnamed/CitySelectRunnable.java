/*
 * Fetches the sub-city list for the tapped adapter entry and reacts in one of three ways. A failed
 * status shows its message in a dialog with a retry button. A result with children opens the next
 * selection level in a new BaseActivity for request code 60234. A result without children shows a
 * no-subregion notice. Each dialog is built here but shown through runOnUiThread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CitySelectRunnable implements java.lang.Runnable
{
  /**
   * Click listener holding the adapter and the tapped position; every view, activity and entry
   * this step uses is reached through it.
   */
  private CityItemClickListener listener;

  CitySelectRunnable(CityItemClickListener listener)
    {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    // request the city list below the selected city
    try
    {
      // The city id comes from the adapter entry at listener.position, so the position must still be
      // valid when this runs.
      CityListInfo cityListInfo = ApiClient.getCityList(WeShopSelectCityView.getActivity(listener.adapter.view), ((CityItem)listener.adapter.items.get(listener.position)).id);
      if (!cityListInfo.status.success)
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.view));
        builder.setIcon(R.drawable.icon);
        builder.setTitle(R.string.sDialogTitle);
        builder.setMessage(cityListInfo.status.message);
        // The retry handler receives this runnable itself.
        builder.setNeutralButton(R.string.sStatusDialogButton, new CityRetryListener(this));
        WeShopSelectCityView.getActivity(listener.adapter.view).runOnUiThread(builder::show);
      }
      else if (cityListInfo.hasChildren)
      {
        // The tapped city joins the view's shared selected-city path only long enough to build the
        // next level's data. It is removed again below, so the current level's path is left
        // unchanged.
        WeShopSelectCityView.getSelectedCities(listener.adapter.view).add(listener.adapter.items.get(listener.position));
        Intent intent = new Intent(WeShopSelectCityView.getActivity(listener.adapter.view), BaseActivity.class);
        Bundle bundle = new Bundle();
        // The whole path, ending with the tapped city, is placed ahead of the fetched children, so
        // the next screen's list starts with its ancestors.
        cityListInfo.cities.addAll(0, WeShopSelectCityView.getSelectedCities(listener.adapter.view));
        bundle.putSerializable("cityListInfo", cityListInfo);
        // Example: a tap at level 0 opens level 1.
        bundle.putInt("level", 1 + WeShopSelectCityView.getLevel(listener.adapter.view));
        // A copy is stored so the bundle keeps the path including the tapped city after the shared
        // list is trimmed on the next line.
        bundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getSelectedCities(listener.adapter.view).clone());
        // Removes the last element, the city added above; with a path of size 3 it removes index
        // 2.
        WeShopSelectCityView.getSelectedCities(listener.adapter.view).remove(-1 + WeShopSelectCityView.getSelectedCities(listener.adapter.view).size());
        intent.putExtras(bundle);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200005;
        intent.putExtra("ActionItem", actionItem);
        WeShopSelectCityView.getActivity(listener.adapter.view).startActivityForResult(intent, 60234);
      }
      else
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.view));
        builder.setIcon(R.drawable.icon);
        builder.setTitle(R.string.sDialogTitle);
        builder.setMessage(R.string.address_no_subregion);
        builder.setNeutralButton(R.string.sStatusDialogButton, new CityNoDataListener(this));
        WeShopSelectCityView.getActivity(listener.adapter.view).runOnUiThread(builder::show);
      }
      // Reached after every branch of the status check, so the progress dialog closes whatever the
      // outcome.
      WeShopSelectCityView.getProgressDialog(listener.adapter.view).dismiss();
    }
    catch (Exception e)
    {
      // An exception shows the request error. Dismissing here keeps the progress dialog from staying open.
      WeShopSelectCityView.getProgressDialog(listener.adapter.view).dismiss();
      e.printStackTrace();
      AlertDialog.Builder builder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.view));
      builder.setIcon(R.drawable.icon);
      builder.setTitle(R.string.sDialogTitle);
      // The text is the localized request-error prefix followed directly by the exception message,
      // with no separator.
      builder.setMessage(WeShopSelectCityView.getActivity(listener.adapter.view).getString(R.string.RequestError) + e.getMessage());
      builder.setNeutralButton(R.string.sStatusDialogButton, new CityNoDataListener(this));
      WeShopSelectCityView.getActivity(listener.adapter.view).runOnUiThread(builder::show);
    }
  }
}
