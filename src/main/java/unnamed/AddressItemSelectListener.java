/*
 * Handles the select link on an address row by returning that row's receiver to the screen that
 * started this list, then closing the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;


final class AddressItemSelectListener implements View.OnClickListener
{
	       AddressItemSelectListener(AddressListAdapter addressListAdapter, int position)
           {
             this.adapter = addressListAdapter;
             this.position = position;
           }

           private AddressListAdapter adapter;
           private int position;

           @Override
           public final void onClick(View v)
           {
        	 this.adapter.view.getProgressDialog(this.adapter.view).show();
             Intent intent = new Intent();
             intent.putExtra("ReceiverInfo", this.adapter.view.getListResult(this.adapter.view).receivers.get(this.position));
             // The caller receives the pick as result code 10002 with the "ReceiverInfo" extra;
             // finish() does not stop this method, so the dismiss below still runs.
             this.adapter.activity.setResult(10002, intent);
             this.adapter.activity.finish();
        	 this.adapter.view.getProgressDialog(this.adapter.view).dismiss();
           }
}
