/*
 * Gives city picker rows feedback by repainting a row on touch, using the same level and position
 * rules as CityListAdapter.getView so that the restored colour matches what the row had before the
 * press.
 */
package unnamed;

import cn.zhui.client2749879.R;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class CityItemTouchListener implements View.OnTouchListener
{
	  CityItemTouchListener(CityListAdapter adapter, int position)
	  {
	    this.adapter = adapter;
	    this.position = position;
	  }
	  private CityListAdapter adapter;
	  private int position;
	  @Override
	  public final boolean onTouch(View v, MotionEvent event) {
		    // A move keeps the pressed colour; any other action restores the background.
		    if (event.getAction() == MotionEvent.ACTION_DOWN) {
		      v.setBackgroundColor(v.getResources().getColor(R.color.city_item_pressed));
		    }
		    else if (event.getAction() != MotionEvent.ACTION_MOVE) {
		      switch (this.adapter.view.getLevel(this.adapter.view)) {
		      case 1:
		        if (position == 0) {
		          v.setBackgroundResource(R.color.city_nav_background);
		        } else {
		          v.setBackgroundResource(R.color.city_item_background);
		        }
		        break;
		      
		      case 2:
		        if (position == 0) {
		          v.setBackgroundResource(R.color.city_nav_background);
		        }
		        else if (position == 1)
		        {
		          // Swapping a leading "#ff" for "#7f" keeps the nav colour but lowers its alpha
		          // to about half for the row at position 1; a colour string that does not start
		          // with "#ff" passes through unchanged.
		          v.setBackgroundColor(Color.parseColor(adapter.view.getActivity(adapter.view).getString(R.color.city_nav_background).replace("#ff", "#7f")));
		        }
		        else
		        {
		          v.setBackgroundResource(R.color.city_item_background);
		        }
		        break;
		      default:
		        v.setBackgroundResource(R.color.city_item_background);
		      }
		    }
		    // Returning false leaves the event unconsumed, so the row's click listener still
		    // fires.
		    return false;
		  }
}
