/*
 * Fetches a shop item's details by id in the background, then presents them according to mode. The
 * constructor shows a loading dialog at once. The background step stores the parsed result in a
 * field, which the post-execute step reads. A successful result either opens BaseActivity with the
 * item and action data, or, for a negative mode, adds a detail view to the given container.
 * Failures show a message, and the dialog is dismissed in every case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.LayoutRelative;
import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class ItemDetailLoader extends AsyncTask

{
  private Context context;
  
  private ActionItem actionItem;
  
  /**
   * Chooses how the item is presented: 0 starts the activity, 1 starts it for result, and any
   * negative value embeds a detail view in the container.
   */
  private int mode;
  
  private InnerItem innerItem;
  
  /**
   * Used only when mode is negative, together with layoutParams.
   */
  private LayoutRelative container;
  
  private RelativeLayout.LayoutParams layoutParams;
  
  /**
   * Written by the background step and read by onPostExecute; it stays null when parsing the id,
   * the request or the result construction throws.
   */
  private ItemInfoResult itemInfo;
  
  private Intent intent;
  
  private LoadingDialog progressDialog;
  
  @Override
  protected final Object doInBackground(Object[] params)
  {
    // The returned value is also stored in itemInfo, and onPostExecute inspects that field rather
    // than its argument.
    return loadItemInfo();
  }
  
  @Override
  protected final void onPostExecute(Object result)
  {
    
    // A null result means the background step threw, so the generic load-error text is shown
    // instead of a server message.
    if (itemInfo != null)
    {
      if (itemInfo.status.success)
      {
        if (mode >= 0)
        {
          intent = new Intent(context, BaseActivity.class);
          
          intent.putExtra("WeShopItemInfo", itemInfo);
          intent.putExtra("ActionItem", actionItem);
          intent.putExtra("ZID", actionItem.zid);
          intent.putExtra("ActionID", actionItem.actionId);
          intent.putExtra("SourceID", actionItem.sourceId);
          intent.putExtra("ActionParam", actionItem.actionParam);
          intent.putExtra("InnerItem", innerItem);
          if (!actionItem.keepHistory) {
            // The detail screen is not kept in the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }
          // With a mode above 1, the intent is built but no activity starts.
          if (mode == 0) {
            context.startActivity(intent);
          } else if (mode == 1) {
            ((Activity)context).startActivityForResult(intent, 60234);
          }
        }
        else
        {
          // In negative mode, the context must be a BaseActivity, because bindData receives it
          // cast to one.
          WeShopDetailPageView detailView = new WeShopDetailPageView(context);
          
          detailView.setLayoutParams(layoutParams);
          
          detailView.bindData((BaseActivity)context, actionItem, itemInfo);
          container.addView(detailView);
        }
      }
      else {
        ActionDispatcher.showMessage((Activity)context, itemInfo.status.message, itemInfo.status);
      }
    }
    else {
      ActionDispatcher.showMessage((Activity)context, context.getString(R.string.LoadError), null);
    }
    progressDialog.dismiss();
    super.onPostExecute(result);
  }
  
  public ItemDetailLoader(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    // The dialog is shown on construction and dismissed only in onPostExecute, so a constructed
    // loader must be executed for the dialog to close.
    progressDialog = LoadingDialog.create(context);
    progressDialog.show();
  }
  
  private ItemInfoResult loadItemInfo()
  {
    try
    {
      // A non-numeric source id throws NumberFormatException, which is caught below and leaves
      // itemInfo null. For id 42 the URL is the server URL, /weshop/item/WsItemDetails, the page
      // extension and ?itemId=42, followed by the common parameters.
      long itemId = Long.parseLong(actionItem.sourceId);
      
      String serverUrl = AppConfig.getServerUrl(context, "");
      StringBuilder urlBuilder = new StringBuilder(serverUrl).append("/weshop/item/WsItemDetails").append(".").append(AppConfig.pageExtension).append("?").append("itemId").append("=").append(itemId).append(AppConfig.getCommonParams(context));
      
      String url = urlBuilder.toString();
      
      itemInfo = new ItemInfoResult(HttpHelper.request(context, url, 0, true, false));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return itemInfo;
  }
}
