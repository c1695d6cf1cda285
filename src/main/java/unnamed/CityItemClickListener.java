/*
 * Handles a tap on a city picker row. The first rows, as many as the current level, are navigation
 * rows, and the rows after them are places.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class CityItemClickListener implements View.OnClickListener
{
	final CityListAdapter adapter;
	final int position;
	CityItemClickListener(CityListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
  @Override
  public final void onClick(View v) {
	this.adapter.view.getProgressDialog(this.adapter.view).show();
    // At level 0 every row is a place, at level 1 row 0 is navigation, and at level 2 rows 0 and 1
    // are. Below level 2 a place tap loads the next level on a new thread. Otherwise the place is
    // added to the selected cities and returned under "preCity" with result 10000.
    if (position >= this.adapter.view.getLevel(this.adapter.view)) {
        if (this.adapter.view.getLevel(this.adapter.view) < 2) {
	        new Thread(new CitySelectRunnable(this)).start();
		} else {
			this.adapter.view.getSelectedCities(this.adapter.view).add(this.adapter.items.get(position));
	        Intent intent = new Intent();
	        Bundle bundle = new Bundle();
	        bundle.putParcelableArrayList("preCity", this.adapter.view.getSelectedCities(this.adapter.view));
	        intent.putExtras(bundle);
	        this.adapter.view.getActivity(this.adapter.view).setResult(10000, intent);
	        this.adapter.view.getActivity(this.adapter.view).finish();
	      }
    }
    else if (position == 1) {
    	this.adapter.view.getActivity(this.adapter.view).finish();
    } else if (position == 0) {
      // At level 2, row 0 sets result 10001, which CitySelectResultListener answers by also
      // finishing its own screen.
      if (this.adapter.view.getLevel(this.adapter.view) == 2) {
    	  this.adapter.view.getActivity(this.adapter.view).setResult(10001);
      }
      this.adapter.view.getActivity(this.adapter.view).finish();
    }
    this.adapter.view.getProgressDialog(this.adapter.view).dismiss();
  }
}
