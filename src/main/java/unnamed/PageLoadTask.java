package unnamed;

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
    if (main.getPageData(this.activity).pageConfig.backgroundColor != 0)
      main.backgroundView(this.activity).setBackgroundColor(main.getPageData(this.activity).pageConfig.backgroundColor);
    if ((main.getPageData(this.activity).pageConfig.backgroundImage != null) && (!main.getPageData(this.activity).pageConfig.backgroundImage.equals("")))
    {
      BackgroundImageTask backgroundImageTask = new BackgroundImageTask(this.activity, main.backgroundView(this.activity), main.getPageData(this.activity).pageConfig.backgroundImage);
      backgroundImageTask.execute();
    }
    ApiClient.log("addModulePage          1");
    if (main.pageBuilder(this.activity).addModulePage(main.getPageData(this.activity).pageConfig, null))
    {
      main.backgroundView(this.activity).setVisibility(0);
      this.activity.findViewById(R.id.main_loading).setVisibility(8);
      this.activity.findViewById(R.id.main_loading_text).setVisibility(8);
      this.activity.findViewById(R.id.main_content).setVisibility(0);
      this.activity.findViewById(R.id.main_header).setVisibility(0);
      main.setContentReady(true);
      main.setLoading(this.activity, false);
    }
  }
}
