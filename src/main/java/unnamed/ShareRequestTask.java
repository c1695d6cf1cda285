/*
 * Performs the share request on a worker thread. It gathers the action item, title, image URL and
 * description from ShareActivity, sends them with the option's type to the share endpoint, and
 * keeps the parsed ActionResult on the activity. Success opens BaseActivity to show the result and
 * finishes the share screen. Failure or an exception dismisses the progress dialog, clears the
 * sharing flag and posts a message task to the UI handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestTask implements Runnable
{
	final ShareItemClickListener listener;
	private int position;
	
	ShareRequestTask(ShareItemClickListener listener, int position) 
	{
		this.listener = listener;
		this.position = position;
	}

	@Override
	public final void run() 
	{	
		try
		{
			// The sharing flag turns a second tap into a no-op while a request is running; it is
			// cleared only on failure, because success finishes the activity.
			if (!ShareActivity.isSharing(this.listener.activity))
			{	
				ShareActivity.setSharing(this.listener.activity, true);
				Context context = this.listener.activity.getBaseContext();
				
				String actionItem = ShareActivity.getActionItem(this.listener.activity).toParamString();
				
				String title = ShareActivity.getShareTitle(this.listener.activity);
				int shareType = ShareActivity.getShareItems(this.listener.activity).get(this.position).type;
				String imgUrl = ShareActivity.getShareImageUrl(this.listener.activity);
				String description = ShareActivity.getShareDescription(this.listener.activity);
				
		    	// Each free-text value is URL-encoded so that spaces or ampersands in it cannot
		    	// break the query string.
		    	String url = AppConfig.getServerUrl(context, "") + "/content/share2aiidnew." + AppConfig.pageExtension + 
		    			"?ActionItem=" + URLEncoder.encode(actionItem) + 
		    			"&title=" + URLEncoder.encode(title) + 
		    			"&sharetype=" + shareType + 
		    			"&imgurl=" + URLEncoder.encode(imgUrl) + 
		    			"&description=" + URLEncoder.encode(description) + 
		    			AppConfig.getCommonParams(context);
		    	
				ShareActivity.setShareResult(this.listener.activity, new ActionResult(HttpHelper.request(context, url, 0, true, false)));
				
		        if (ShareActivity.getShareResult(this.listener.activity).status.success)
		        {
					// The new screen receives, as extras, an ActionItem whose actionType is 3, the
					// share result and the option's share type.
					Intent intent = new Intent(this.listener.activity.getBaseContext(), BaseActivity.class);
					ActionItem ai = new ActionItem();
					ai.actionType = 3;
					intent.putExtra("ActionItem", ai);
					intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(this.listener.activity));
					intent.putExtra("ShareType", ShareActivity.getShareItems(this.listener.activity).get(this.position).type);
					this.listener.activity.startActivity(intent);
					
					ShareActivity.getProgressDialog(this.listener.activity).dismiss();
					this.listener.activity.finish();
		        }
		        else
		        {
		        	ShareActivity.getProgressDialog(this.listener.activity).dismiss();
		        	ShareActivity.setSharing(this.listener.activity, false);
			        ShareActivity.getHandler(this.listener.activity).post(new ShareFailureTask(this));
		        }
			}
		}
		catch (Exception ex)
		{
			ShareActivity.getProgressDialog(this.listener.activity).dismiss();
			ShareActivity.setSharing(this.listener.activity, false);
	        ShareActivity.getHandler(this.listener.activity).post(new ShareErrorTask(this, ex));
			ex.printStackTrace();
		}
	}
}
