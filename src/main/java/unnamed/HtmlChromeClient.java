/*
 * Chrome client for the HTML-mode web view that routes page file inputs to a system chooser and
 * shows JavaScript alerts as native dialogs. Each openFileChooser variant stores the web view's
 * callback in the activity before launching a chooser with request code 1. The three- and
 * two-argument variants limit the picker to images and always replace the stored callback. The
 * one-argument variant allows any type and does nothing while a callback is already stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2749879.HtmlModeActivity;
import cn.zhui.client2749879.MyWebChromeClient;
import cn.zhui.client2749879.R;

final class HtmlChromeClient extends MyWebChromeClient {

	private HtmlModeContainer container;

	HtmlChromeClient(HtmlModeContainer container,
			WebChromeClient titleClient) {
		super(titleClient);
		this.container = container;
	}

	public final void openFileChooser(ValueCallback callback,
			String acceptType, String capture) {
		HtmlModeActivity.setUploadCallback(container.activity, callback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");

		container.activity.startActivityForResult(Intent.createChooser(intent,
				container.activity.getString(R.string.ImageChooser)), 1);
	}

	public final void openFileChooser(ValueCallback callback,
			String acceptType) {
		HtmlModeActivity.setUploadCallback(container.activity, callback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		container.activity.startActivityForResult(Intent.createChooser(intent,
				container.activity.getString(R.string.ImageChooser)), 1);
	}

	public final void openFileChooser(ValueCallback callback) {
		if (HtmlModeActivity.getUploadCallback(container.activity) == null) {
			HtmlModeActivity.setUploadCallback(container.activity, callback);
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			container.activity.startActivityForResult(Intent
					.createChooser(intent, container.activity
							.getString(R.string.FileChooser)), 1);
		}
	}

	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(container.activity)
				.setTitle(R.string.sDialogTitle)
				.setMessage(message)
				.setNegativeButton(R.string.sStatusDialogButton,
						new JsAlertButtonListener(this));
		// Not cancelable, so back or outside taps cannot dismiss it; the button must be used.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// cancel resolves the page's alert at once, before the user answers the dialog.
		result.cancel();
		// Returning true tells the WebView the alert was handled here, so it shows no default
		// dialog.
		return true;
	}
}
