/*
 * Builds a dialog whose only content is an expandable list of the given categories, fed by a
 * ShopCategoryAdapter that also receives this dialog.
 */
package unnamed;

import android.app.Dialog;
import android.widget.ExpandableListView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopShopHomeView;

import java.util.ArrayList;

/** The popup of a shop's categories; picking a sub-category lists its products. */
public final class ShopCategoryDialog extends Dialog {
    final WeShopShopHomeView homeView;

    public ShopCategoryDialog(WeShopShopHomeView homeView, BaseActivity activity, ArrayList categories) {
        super(activity);
        this.homeView = homeView;
        setTitle(R.string.shop_category);
        ExpandableListView list = new ExpandableListView(activity);
        // An ExpandableListView needs a view id for Android to save and restore its state, such as
        // expanded groups.
        list.setId(R.id.shop_category_list);
        list.setAdapter(new ShopCategoryAdapter(this, activity, categories));
        setContentView(list);
    }
}
