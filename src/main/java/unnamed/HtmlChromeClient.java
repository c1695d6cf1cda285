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

	private HtmlModeContainer owner;

	HtmlChromeClient(HtmlModeContainer container,
			WebChromeClient webviewclient) {
		super(webviewclient);
		owner = container;
	}

	/**
	 * WebView calls these overloads by name; they are not public WebChromeClient methods, so their
	 * signatures must stay as they are.
	 */
	public final void openFileChooser(ValueCallback valuecallback,
			String s, String s1) {
		// Overwrites any pending callback and offers images only.
		HtmlModeActivity.setUploadCallback(owner.outer.activity, valuecallback);
		Intent i = new Intent("android.intent.action.GET_CONTENT");
		i.addCategory("android.intent.category.OPENABLE");
		i.setType("image/*");

		// The result comes back through the activity's onActivityResult with request code 1.
		owner.outer.activity.startActivityForResult(Intent.createChooser(i,
				owner.outer.activity.getString(R.string.ImageChooser)), 1);
	}

	public final void openFileChooser(ValueCallback valuecallback,
			String s) {
		HtmlModeActivity.setUploadCallback(owner.outer.activity, valuecallback);
		Intent i = new Intent("android.intent.action.GET_CONTENT");
		i.addCategory("android.intent.category.OPENABLE");
		i.setType("image/*");
		owner.outer.activity.startActivityForResult(Intent.createChooser(i,
				owner.outer.activity.getString(R.string.ImageChooser)), 1);
	}

	/**
	 * Starts a chooser only when no callback is pending, and accepts any file type.
	 */
	public final void openFileChooser(ValueCallback valuecallback) {
		if (HtmlModeActivity.getUploadCallback(owner.outer.activity) == null) {
			HtmlModeActivity.setUploadCallback(owner.outer.activity, valuecallback);
			Intent i = new Intent("android.intent.action.GET_CONTENT");
			i.addCategory("android.intent.category.OPENABLE");
			i.setType("*/*");
			owner.outer.activity.startActivityForResult(Intent
					.createChooser(i, owner.outer.activity
							.getString(R.string.FileChooser)), 1);
		}
	}

	/**
	 * Returns true so WebView shows no dialog of its own.
	 */
	public final boolean onJsAlert(WebView webview, String s, String s1,
			JsResult jsresult) {
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.outer.activity)
				.setTitle(R.string.sDialogTitle)
				.setMessage(s1)
				.setNegativeButton(R.string.sStatusDialogButton,
						new JsAlertButtonListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The JsResult is cancelled at once, so the page's script does not wait for the dialog.
		jsresult.cancel();
		return true;
	}
}
