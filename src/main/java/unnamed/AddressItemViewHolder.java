/*
 * Caches the five text views of one address row, so a recycled row needs no further findViewById
 * lookups.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2749879.view.WeShopReceiverAddressMgtView;

public final class AddressItemViewHolder 
{
	AddressItemViewHolder(WeShopReceiverAddressMgtView view)
    {
    }
	
	TextView selectView;
    
    TextView editView;
    
    TextView addressText;
    
    TextView nameText;
    
    TextView defaultTag;
    
}
