/*
 * Caches one tracking row's date, time, content and row-layout views. LogisticAdapter fills it and
 * stores it as the row's tag.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2749879.view.WeShopLogisticView;

public final class LogisticItemViewHolder {
    TextView timeText;
    TextView contentText;
    RelativeLayout rowLayout;
    TextView dateText;

    LogisticItemViewHolder(WeShopLogisticView view) {
    }
}
