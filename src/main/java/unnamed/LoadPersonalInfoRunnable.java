package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class LoadPersonalInfoRunnable
	implements Runnable
{
    final WeShopPersonalCenterView view;
    
	public LoadPersonalInfoRunnable(WeShopPersonalCenterView view)
	{
        this.view = view;
	}
    
    @Override
    public final void run()
    {
        try
        {
            String staticUrl = WeShopPersonalCenterView.getShopInfo(view).request.url;
            PersonalInfoResponse response = ApiClient.fetchPersonalInfo(WeShopPersonalCenterView.getActivity(view), staticUrl);
            // On an unsuccessful response or an exception nothing is posted, so loaded is not set
            // and no error is shown.
            if(response.result.success)
            {
                WeShopPersonalCenterView.getUiHandler(view).post(new ApplyPersonalInfoRunnable(this, response));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
