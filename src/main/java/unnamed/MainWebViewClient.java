/*
 * WebView client for the main activity's page: it reveals the content once a page finishes loading
 * and turns app-specific links into native actions. onPageFinished re-enables images, swaps the
 * loading views for the header and content, clears the loading flag and starts a PageCheckTask for
 * the URL. shouldOverrideUrlLoading parses each URL through ApiClient.parseLink and dispatches
 * actions or action groups from the activity's page data. Only external links go back to the
 * WebView to load. Any SSL error cancels the request.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.main;

public final class MainWebViewClient extends WebViewClient
{
  private main activity;

  public MainWebViewClient(main mainActivity)
  {
    this.activity = mainActivity;
  }

  @Override
  public final void onPageStarted(WebView webView, String url, Bitmap favicon)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
  }

  @Override
  public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
  {
    handler.cancel();
  }

  @Override
  public final void onPageFinished(WebView webView, String url)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageFinished");
    super.onPageFinished(webView, url);
    // Network images are unblocked and set to load automatically once the page has finished.
    webView.getSettings().setBlockNetworkImage(false);
    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.setVisibility(View.VISIBLE);
    this.activity.findViewById(R.id.main_loading).setVisibility(View.GONE);
    this.activity.findViewById(R.id.main_loading_text).setVisibility(View.GONE);
    this.activity.findViewById(R.id.main_content).setVisibility(View.VISIBLE);
    this.activity.findViewById(R.id.main_header).setVisibility(View.VISIBLE);
    main.setContentReady(true);
    main.setLoading(this.activity, false);
    CookieSyncManager.getInstance().sync();
    new PageCheckTask(this.activity, url, 0).execute();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String url)
  {
    ApiClient.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
    LinkTarget target = ApiClient.parseLink(this.activity, url);
    if (target.type == LinkType.ACTION)
    {
      // The target ID is an index into the page's action list, and indexes past the end are
      // ignored; e.g. ID 5 with 5 actions does nothing.
      if (main.getPageData(this.activity).actions.size() > Integer.parseInt(target.targetId))
      {
        ActionItem actionItem = main.getPageData(this.activity).actions.get(Integer.parseInt(target.targetId));
        ActionDispatcher.dispatch(this.activity, actionItem, null);
      }
    }
    else if (target.type == LinkType.ACTIONGROUP)
    {
      int groupId = Integer.parseInt(target.targetId);
      // Groups are matched by id, not position. A group with several items dispatches its first
      // item together with an InnerItem wrapping the whole group, and a single-item group
      // dispatches that item alone. An empty group dispatches nothing.
      int found = 0;
      for (int i = 0; i < main.getPageData(this.activity).groups.size(); i++)
        if (main.getPageData(this.activity).groups.get(i).id == groupId)
        {
          int count = main.getPageData(this.activity).groups.get(i).items.size();
          found = 1;
          if (count > 1)
          {
            InnerItem innerItem = new InnerItem(true, main.getPageData(this.activity).groups.get(i), null);
            ActionItem firstItem = main.getPageData(this.activity).groups.get(i).items.get(0);
            ActionDispatcher.dispatch(this.activity, firstItem, innerItem);
          }
          else if (main.getPageData(this.activity).groups.get(i).items.size() == 1)
          {
            ActionItem onlyItem = main.getPageData(this.activity).groups.get(i).items.get(0);
            ActionDispatcher.dispatch(this.activity, onlyItem, null);
          }
        }
      if (found == 0)
        ApiClient.parseLink(this.activity, "actionitems:" + groupId);
    }
    else if (target.external)
    {
      super.shouldOverrideUrlLoading(webView, url);
      return false;
    }
    // Returning true tells the WebView the URL was handled here, so action links and every
    // non-external link stay out of the page.
    return true;
  }
}
