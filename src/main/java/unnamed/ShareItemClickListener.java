/*
 * Starts a share when an option is tapped. For types 1 and 2 it first requires wxApi to report its
 * app installed, and otherwise shows weixin_not_installed; a null wxApi skips that check. When
 * allowed, it creates and shows a loading dialog, then runs ShareRequestTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2749879.MyApplication;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener
{
	final ShareActivity activity;
	
	public ShareItemClickListener(ShareActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{	
		if ((ShareActivity.getShareItems(this.activity).get(position).type != 1
			&& ShareActivity.getShareItems(this.activity).get(position).type != 2)
			|| MyApplication.wxApi == null
			|| MyApplication.wxApi.isWXAppInstalled())
		{
			ShareActivity.setProgressDialog(this.activity, LoadingDialog.create(this.activity));
			ShareActivity.getProgressDialog(this.activity).show();
			new Thread(new ShareRequestTask(this, position)).start();
		}
		else
		{
			ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.weixin_not_installed));
		}
	}
}
