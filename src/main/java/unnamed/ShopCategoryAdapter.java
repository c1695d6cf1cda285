/*
 * Backs an expandable list of shop categories shown in a dialog. Each group is a ShopCategory, and
 * each child is a ShopSubItem taken from that category's children list. Rows are inflated once and
 * then reused through holder objects kept in the view tags. Tapping a child goes to
 * ShopCategoryClickListener, which reaches back through the dialog field to close the dialog and
 * reload products.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import cn.zhui.client2749879.BaseActivity;

import cn.zhui.client2749879.R;
import java.util.ArrayList;

final class ShopCategoryAdapter extends BaseExpandableListAdapter {
    private BaseActivity activity;
    private LayoutInflater inflater;
    final ShopCategoryDialog dialog;
    /**
     * A raw list whose elements are cast to ShopCategory; the constructor replaces this empty list
     * with the caller's list reference.
     */
    private ArrayList groups = new ArrayList();

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return ((ShopCategory)groups.get(groupPosition)).children.get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Ids are simply positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        CategoryChildHolder holder;

        // A recycled row already carries its holder in the tag, so inflation and findViewById
        // happen only for rows that are new.
        if(view == null) {
            holder = new CategoryChildHolder(this.dialog);
            view   = this.inflater.inflate(R.layout.shop_category_child, null);
            holder.titleView = view.findViewById(R.id.feed_name);
            view.setTag(holder);
        } else {
            holder = (CategoryChildHolder)view.getTag();
        }

        ShopSubItem subItem = (ShopSubItem)((ShopCategory)groups.get(groupPosition)).children.get(childPosition);

        // A null or empty name leaves the title untouched, so a reused row keeps whatever text it
        // showed before.
        if (subItem.name != null && !subItem.name.equals("")) {
            holder.titleView.setText(subItem.name);
        }

        // A fresh listener is set on every bind, so a reused row opens the sub-item it shows now.
        view.setOnClickListener(new ShopCategoryClickListener(this, subItem));

        return view;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return ((ShopCategory)groups.get(groupPosition)).children.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        CategoryGroupHolder holder;
        if(view == null) {
            holder = new CategoryGroupHolder(this.dialog);
            view = inflater.inflate(R.layout.shop_category_group, null);
            holder.titleView = view.findViewById(R.id.feed_name);
            holder.arrowView = view.findViewById(R.id.shop_category_arrow);
            view.setTag(holder);
        } else {
            holder = (CategoryGroupHolder)view.getTag();
        }

        ShopCategory category = (ShopCategory)groups.get(groupPosition);

        // The arrow keeps its space for a childless category, so titles stay aligned.
        if (category.children.size() == 0) {
            holder.arrowView.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
        }

        if (category.name != null && !category.name.equals("")) {
            holder.titleView.setText(category.name);
        }

        return view;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public ShopCategoryAdapter(ShopCategoryDialog dialog, BaseActivity activity, ArrayList groups) {
        this.dialog = dialog;
        this.activity  = activity;
        this.groups    = groups;
        this.inflater  = LayoutInflater.from(activity);
    }
}
