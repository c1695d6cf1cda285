/*
 * Opens ImageViewDialogActivity from the ActionView's activity when an entry's preview is clicked.
 * Only the entry's sourceId is passed along, as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.ImageViewDialogActivity;
import cn.zhui.client2749879.view.ActionView;

public final class ImagePreviewClickListener implements View.OnClickListener {

    private ActionView actionView;

    private ActionEntry entry;

    public ImagePreviewClickListener(ActionView actionView,
            ActionEntry entry) {
        this.actionView = actionView;
        this.entry = entry;
    }

    @Override
    public final void onClick(View currentView) {
        Intent intent = new Intent(ActionView.getActivity(
            this.actionView), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.entry.sourceId);
        ActionView.getActivity(this.actionView).startActivity(intent);
    }

}
