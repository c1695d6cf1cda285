/*
 * Result 10000 on request 60234 is the code CityItemClickListener uses when it returns the chosen
 * cities, and this listener hands it on with its data to this screen's own caller before
 * finishing. Result 10001 finishes this screen without setting a result.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2749879.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultListener
{


	  public CitySelectResultListener(WeShopSelectCityView view){
		  this.view = view;
	  }
	  
	  private WeShopSelectCityView view;
	  
	  @Override
	  public final void onActivityResult(int requestCode, int resultCode, Intent data)	  {
		  if ((requestCode == 60234) && (resultCode == 10000)){
			  this.view.getActivity(this.view).setResult(10000, data);
			  this.view.getActivity(this.view).finish();
			}
			if ((requestCode == 60234) && (resultCode == 10001)){
			  this.view.getActivity(this.view).finish();				
			}		
	}
  }
