/*
 * Caches the eight views of one pair row. PairAdapter looks them up once at inflation and reuses
 * them through the row's tag when the row is recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class PairViewHolder {
   LinearLayout leftLayout;
   LinearLayout rightLayout;
   ImageView leftImage;
   ImageView rightImage;
   TextView leftTitle;
   TextView rightTitle;
   TextView leftDetail;
   TextView rightDetail;

   PairViewHolder(WeShopPersonalCenterView view) {
   }
}
