/*
 * Links two spinners in an action form: choosing an option in one field fetches the options for
 * the next field from the server's Catalog endpoint. onItemSelected hands the chosen position to a
 * background thread. loadCatalog builds the request from the ActionView's action item and both
 * fields, then posts either a toast or the refill of the next spinner to the view's handler. The
 * option list and the adapter labels come from the same loop, so option i always matches label i.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.ActionView;

import java.util.ArrayList;
import cn.zhui.client2749879.R;

public final class SpinnerSelectListener
  implements AdapterView.OnItemSelectedListener
{
  final ActionView view;
  private ActionField nextField;
  private ActionField changedField;

  public SpinnerSelectListener(ActionView actionView, ActionField nextField, ActionField changedField)
  {
    this.view = actionView;
    this.nextField = nextField;
    this.changedField = changedField;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View selectedView, final int position, long rowId)
  {
    // The catalogue is fetched off the UI thread; the spinner is refilled through the view's handler.
    new Thread(() -> loadCatalog(position)).start();
  }

  private void loadCatalog(int position)
  {
    try
    {
      BaseActivity activity = ActionView.getActivity(this.view);
      int zid = ActionView.getActionItem(this.view).zid;
      int actionId = ActionView.getActionItem(this.view).actionId;
      String catalogId = this.nextField.entry.catalogId;
      String cataValue = this.changedField.options.get(position).value;
      String sourceId = ActionView.getActionItem(this.view).sourceId;
      String suffix = ActionView.getActionItem(this.view).suffix;
      ActionItem actionItem = ActionView.getActionItem(this.view);
      // SourceID and CataValue are appended only when present, and the action item's suffix goes
      // last. E.g. ActionID 3, ZID 7 and CataLogID c give "?ActionID=3&ZID=7&CataLogID=c", then
      // the common params, then "&CataValue=" and the chosen value.
      String url = AppConfig.getServerUrl(activity, actionItem.path) + "/action/Catalog." + AppConfig.pageExtension + "?ActionID=" + actionId + "&ZID=" + zid + "&CataLogID=" + catalogId + AppConfig.getCommonParams(activity);
      if (sourceId != null)
        url = url + "&SourceID=" + sourceId;
      if (cataValue != null)
        url = url + "&CataValue=" + cataValue;
      String requestUrl = suffix != null ? url + suffix : url;
      HttpResult result = new HttpResult(HttpHelper.request(activity, requestUrl, actionItem.mode, actionItem.mode >= 0, false));
      // A failed status shows the server's message as a toast. A successful reply for a next field
      // that is not a Spinner changes nothing.
      if (!result.status.success)
      {
        this.view.handler.post(new ToastMessageTask(this, result.status.message));
      }
      else if (this.nextField.view instanceof Spinner)
      {
        Spinner spinner = (Spinner)this.nextField.view;
        int count = result.items.size();
        ArrayList options = new ArrayList();
        ArrayList labels = new ArrayList();
        for (int i = 0; i < count; i++)
        {
          options.add(result.items.get(i));
          labels.add(result.items.get(i).label);
        }
        ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(this.view), R.layout.spinner_item, (String[])labels.toArray(new String[0]));
        adapter.setDropDownViewResource(R.layout.spinner_item);
        // Only the answer for the selection still current refills the next spinner.
        this.view.handler.post(() -> {
          if (((Spinner)this.changedField.view).getSelectedItemPosition() != position)
            return;
          // The option list is replaced on the UI thread in the same step as the adapter, so code
          // on that thread never sees one updated without the other.
          this.nextField.options.clear();
          this.nextField.options.addAll(options);
          spinner.setAdapter(adapter);
        });
      }
    }
    catch (Exception e)
    {
      // Any exception, including a malformed reply, becomes a toast with the exception message,
      // posted to the UI thread.
      this.view.handler.post(new ToastErrorTask(this, e));
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent)
  {
  }
}
