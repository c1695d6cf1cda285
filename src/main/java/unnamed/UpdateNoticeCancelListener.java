/*
 * Dialog button listener whose click only dismisses the dialog it belongs to, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the notice unread: it is offered again after the next page. */
final class UpdateNoticeCancelListener implements DialogInterface.OnClickListener {
    UpdateNoticeCancelListener(UpdateNoticeDialog noticeDialog) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
