/*
 * Caches a share row's icon and label views so that ShareAdapter skips lookups on recycled rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2749879.ShareActivity;

public final class ShareViewHolder
{
	ImageView icon;
	TextView label;
	
	ShareViewHolder(ShareActivity activity) 
	{

	}
}
