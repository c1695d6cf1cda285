/*
 * Sends the validated receiver info to the server on a background thread, as a new address or as a
 * change to an existing one depending on the view's modify flag. On success it puts the info in an
 * intent, sets the result code the calling screen listens for and finishes the activity. On
 * failure it posts a message runnable to the view's UI handler. Either way the progress dialog
 * that AddressSaveClickListener opened is dismissed.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2749879.BaseActivity;

import java.net.URLEncoder;

final class AddressSubmitTask implements Runnable {
	
	AddressSubmitTask(AddressSaveClickListener listener) {
		this.listener = listener;
	}
	
	final AddressSaveClickListener listener;
	
	@Override
	public final void run() {
		try {					
			if (!(this.listener.view.isModify(this.listener.view))) {
				BaseActivity activity = this.listener.view.getActivity(this.listener.view);
				ReceiverAddressInfo info = this.listener.view.getReceiverInfo(this.listener.view);
				// 新增收货人地址
				StringBuilder url = new StringBuilder();
				// The add request is one URL with its fields as query parameters; only the post
				// code, address, name and mobile number are URL-encoded, and the ids, phone fields
				// and default flag are appended as they are.
				url.append(AppConfig.getServerUrl(activity, "")).append("/weshop/user/WsReceiverAdd.").append(AppConfig.pageExtension).append("?");
				url.append("Province=").append(info.provinceId).append("&City=").append(info.cityId).append("&District=").append(
						info.districtId);
				url.append("&postCode=").append(URLEncoder.encode(info.postCode)).append("&address=").append(URLEncoder.encode(info.address));
				url.append("&receiverName=").append(URLEncoder.encode(info.receiverName)).append("&mobileNumber=").append(
						URLEncoder.encode(info.mobileNumber));
				url.append("&areaCode=").append(info.areaCode).append("&phoneNumber=").append(info.phoneNumber).append("&phoneExt=")
						.append(info.phoneExt);
				url.append("&IsDefault=").append(info.isDefault).append(AppConfig.getCommonParams(activity));
				String result = HttpHelper.request(activity, url.toString(), 0, true, false);
				
				AddressResponse resp = new AddressResponse(result);
				if (resp.result.success) {
					Intent intent = new Intent();
					// The id returned by the server is stored before the info is sent back, so the
					// caller gets the new address with its id.
					this.listener.view.getReceiverInfo(this.listener.view).id = resp.receiverId;
					intent.putExtra("ReceiverInfo", this.listener.view.getReceiverInfo(this.listener.view));
					// Result 10003 makes AddressMgtActivityResultListener reload the list.
					this.listener.view.getActivity(this.listener.view).setResult(10003, intent);
					this.listener.view.getActivity(this.listener.view).finish();
				} else {
					this.listener.view.getUiHandler(this.listener.view).post(new AddressAddFailRunnable(this, resp));
				}
			} else {
				
				// 修改地址
				ListResult modifyResult = ApiClient.modifyReceiver(this.listener.view.getActivity(this.listener.view), this.listener.view.getReceiverInfo(this.listener.view));
				if (modifyResult.success) {
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo", this.listener.view.getReceiverInfo(this.listener.view));
					// Result 10001 is the code AddressDetailActivityResultListener waits for
					// before refreshing the detail fields.
					this.listener.view.getActivity(this.listener.view).setResult(10001, intent);					
					this.listener.view.getActivity(this.listener.view).finish();
				} else {

					this.listener.view.getUiHandler(this.listener.view).post(new AddressModifyFailRunnable(this, modifyResult));
				}
			}
			this.listener.view.progressDialog.dismiss();
		} catch (Exception e) {
			
			// An exception only dismisses the dialog and prints the trace, and the user sees no
			// message.
			this.listener.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
	
}
