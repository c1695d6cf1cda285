/*
 * Holds a code and its display text. The constructor ignores the view passed to it.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

public final class SelectionItem
{
    public String code;
    public String text;

    public SelectionItem(WeShopOrderSubmitView view)
    {
    }
}
