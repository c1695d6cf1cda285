/*
 * Runnable that builds the main screen from the activity's page data: it applies the configured
 * background colour and image, then asks the page builder to add the module page. The loading
 * views are hidden, the content and header shown and the loading flag cleared only if
 * addModulePage returns true. Otherwise the loading screen stays up.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.main;

public final class PageLoadTask
  implements Runnable
{
  private main activity;

  public PageLoadTask(main mainActivity)
  {
    this.activity = mainActivity;
  }

  @Override
  public final void run()
  {
    // A colour value of 0 is treated as unset and leaves the background as it is.
    if (main.getPageData(this.activity).pageConfig.backgroundColor != 0)
      main.backgroundView(this.activity).setBackgroundColor(main.getPageData(this.activity).pageConfig.backgroundColor);
    // The background image is loaded asynchronously only when its path is neither null nor empty.
    if ((main.getPageData(this.activity).pageConfig.backgroundImage != null) && (!main.getPageData(this.activity).pageConfig.backgroundImage.equals("")))
    {
      new BackgroundImageTask(this.activity, main.backgroundView(this.activity), main.getPageData(this.activity).pageConfig.backgroundImage).execute();
    }
    ApiClient.log("addModulePage          1");
    if (main.pageBuilder(this.activity).addModulePage(main.getPageData(this.activity).pageConfig, null))
    {
      main.backgroundView(this.activity).setVisibility(View.VISIBLE);
      this.activity.findViewById(R.id.main_loading).setVisibility(View.GONE);
      this.activity.findViewById(R.id.main_loading_text).setVisibility(View.GONE);
      this.activity.findViewById(R.id.main_content).setVisibility(View.VISIBLE);
      this.activity.findViewById(R.id.main_header).setVisibility(View.VISIBLE);
      main.setContentReady(true);
      main.setLoading(this.activity, false);
    }
  }
}
