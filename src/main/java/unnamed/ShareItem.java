/*
 * One share option: its icon resource, its label, and the type sent to the server as sharetype.
 */
package unnamed;

import cn.zhui.client2749879.ShareActivity;

public final class ShareItem
{
	int iconRes;
	String text;
	int type;
	
	public ShareItem(ShareActivity activity, int iconRes, String text, int type)
	{
		this.iconRes = iconRes;
		this.text = text;
		this.type = type;
	}
}
