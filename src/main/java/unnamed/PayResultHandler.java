/*
 * Receives payment results on the activity's thread as messages whose obj is the result string.
 * For what == 1 it hides progress and extracts the resultStatus value. It then shows a warning
 * when PayResultParser.verify returns 1, finishes with the pay item's resultCode on "{9000}", or
 * shows an error text chosen by the status.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2749879.PaylistActivity;
import cn.zhui.client2749879.R;

public final class PayResultHandler extends Handler
{
	private PaylistActivity activity;
	
	public PayResultHandler(PaylistActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message) 
	{
		try
		{ 
			String retVal = (String)message.obj;
			  
			switch (message.what) 
			{ 
				case 1: 
				{
					this.activity.hideProgress();
					
					try 
					{ 
						int startIndex = retVal.indexOf("resultStatus=");
						// For "resultStatus={9000};memo=..." this takes the text from just after
						// "resultStatus=" through the next "}", giving "{9000}" with its braces.
						int length = (retVal.indexOf("}", startIndex + "resultStatus=".length()) + 1);
						String status = retVal.substring(startIndex + "resultStatus=".length(), length);

						if (new PayResultParser(retVal).verify(PaylistActivity.getPayInfo(this.activity).signKey) == 1)
						{
			        		ApiClient.showAlert(this.activity, this.activity.getString(R.string.dialog_title), this.activity.getResources().getString(R.string.alipay_yze), android.R.drawable.ic_dialog_alert);					
						}
						else if (status.equals("{9000}"))
						{
							this.activity.setResult(this.activity.payItem.resultCode);
							this.activity.finish();
						}
						else
						{
							// The resource name is "alpay_error_" plus the status without its
							// braces; when no such string exists, getString throws and the catch
							// below runs.
							ApiClient.showAlert(this.activity, this.activity.getString(R.string.dialog_title), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", this.activity.getPackageName())), R.drawable.errmsg);
						}
					} 
					catch (Exception ex) 
					{ 
						ex.printStackTrace();
						// On any parse or lookup failure, the raw result string is shown instead.
						ApiClient.showAlert(this.activity, this.activity.getString(R.string.dialog_title), retVal, R.drawable.errmsg);
					} 

					break; 
				} 
			} 
			  
			super.handleMessage(message); 
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	} 
}
