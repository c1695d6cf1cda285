package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Looks up the children of the tapped city. If it has some, the next selection level is opened;
 * otherwise, or on a failed status, a dialog is shown.
 */
final class CitySelectRunnable implements java.lang.Runnable
{
  private CityItemClickListener holder;

  CitySelectRunnable(CityItemClickListener paramCityItemClickListener)
    {
    holder = paramCityItemClickListener;
  }

  @Override
  public final void run()
  {
    // request the city list below the selected city
    try
    {
      // The city id comes from the adapter entry at holder.position, so the position must still be
      // valid when this runs.
      CityListInfo localCityListInfo = ApiClient.getCityList(WeShopSelectCityView.getActivity(holder.adapter.view), ((CityItem)holder.adapter.items.get(holder.position)).id);
      if (!localCityListInfo.status.success)
      {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(holder.adapter.view));
        localBuilder.setIcon(R.drawable.icon);
        localBuilder.setTitle(R.string.sDialogTitle);
        localBuilder.setMessage(localCityListInfo.status.message);
        // The only button on a failed-status dialog is wired to CityRetryListener.
        localBuilder.setNeutralButton(R.string.sStatusDialogButton, new CityRetryListener(this));
        WeShopSelectCityView.getActivity(holder.adapter.view).runOnUiThread(localBuilder::show);
      }
      else if (localCityListInfo.hasChildren)
      {
        // The tapped city stays in the shared pre-city list only while the extras for the next
        // level are built. It is removed again below.
        WeShopSelectCityView.getSelectedCities(holder.adapter.view).add(holder.adapter.items.get(holder.position));
        Intent localIntent = new Intent(WeShopSelectCityView.getActivity(holder.adapter.view), BaseActivity.class);
        Bundle localBundle = new Bundle();
        // Ancestors are put at the front of the returned list, so the next level lists its path
        // before the new children.
        localCityListInfo.cities.addAll(0, WeShopSelectCityView.getSelectedCities(holder.adapter.view));
        localBundle.putSerializable("cityListInfo", localCityListInfo);
        localBundle.putInt("level", 1 + WeShopSelectCityView.getLevel(holder.adapter.view));
        // A clone goes into the bundle so that the removal below leaves the passed list unchanged.
        localBundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getSelectedCities(holder.adapter.view).clone());
        // Drops the entry added above, so this level's list is the same as before the tap.
        WeShopSelectCityView.getSelectedCities(holder.adapter.view).remove(-1 + WeShopSelectCityView.getSelectedCities(holder.adapter.view).size());
        localIntent.putExtras(localBundle);
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200005;
        localIntent.putExtra("ActionItem", localActionItem);
        WeShopSelectCityView.getActivity(holder.adapter.view).startActivityForResult(localIntent, 60234);
      }
      else
      {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(holder.adapter.view));
        localBuilder.setIcon(R.drawable.icon);
        localBuilder.setTitle(R.string.sDialogTitle);
        localBuilder.setMessage(R.string.address_no_subregion);
        localBuilder.setNeutralButton(R.string.sStatusDialogButton, new CityNoDataListener(this));
        WeShopSelectCityView.getActivity(holder.adapter.view).runOnUiThread(localBuilder::show);
      }
      WeShopSelectCityView.getProgressDialog(holder.adapter.view).dismiss();
    }
    catch (Exception localException)
    {
      // An exception shows the request error. Dismissing here keeps the progress dialog from staying open.
      WeShopSelectCityView.getProgressDialog(holder.adapter.view).dismiss();
      localException.printStackTrace();
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(holder.adapter.view));
      localBuilder.setIcon(R.drawable.icon);
      localBuilder.setTitle(R.string.sDialogTitle);
      localBuilder.setMessage(WeShopSelectCityView.getActivity(holder.adapter.view).getString(R.string.RequestError) + localException.getMessage());
      localBuilder.setNeutralButton(R.string.sStatusDialogButton, new CityNoDataListener(this));
      WeShopSelectCityView.getActivity(holder.adapter.view).runOnUiThread(localBuilder::show);
    }
  }
}
