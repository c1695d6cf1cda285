/*
 * Any button dismisses the dialog; the client argument is not kept and which is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/** The button of a page's alert: closes it (the page's result was already given). */
final class JsAlertButtonListener implements DialogInterface.OnClickListener {

	JsAlertButtonListener(HtmlChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
