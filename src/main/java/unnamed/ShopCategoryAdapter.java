package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;

import java.util.ArrayList;

/**
 * Expandable list of shop categories as groups, with their sub-items as children. The groups list
 * is used as passed to the constructor.
 */
final class ShopCategoryAdapter extends BaseExpandableListAdapter {
    private BaseActivity activity;
    private LayoutInflater inflater;
    final ShopCategoryDialog owner;
    private ArrayList groups = new ArrayList();

    @Override
    public final Object getChild(int i, int j) {
        return (ShopSubItem)((ShopCategory)groups.get(i)).children.get(j);
    }

    @Override
    public final long getChildId(int i, int j) {
        // Ids are plain positions, in line with hasStableIds returning false.
        return j;
    }

    @Override
    public final View getChildView(int i, int j, boolean flag, View view, ViewGroup viewgroup) {
        CategoryChildHolder holder;

        // Rows are recycled. A view is inflated and its holder stored as the tag only when no
        // convertView is given.
        if(view == null) {
            holder = new CategoryChildHolder(this.owner);
            view   = this.inflater.inflate(2130903054, null);
            holder.titleView = (TextView)view.findViewById(2131296290);
            view.setTag(holder);
        } else {
            holder = (CategoryChildHolder)view.getTag();
        }

        ShopSubItem subItem = (ShopSubItem)((ShopCategory)groups.get(i)).children.get(j);

        // A null or empty name leaves whatever title the recycled row already had.
        if (subItem.name != null && !subItem.name.equals("")) {
            holder.titleView.setText(subItem.name);
        }

        // The listener is rebuilt on each bind so it refers to this row's current sub-item after
        // recycling.
        view.setOnClickListener(new ShopCategoryClickListener(this, subItem));

        return view;
    }

    @Override
    public final int getChildrenCount(int i) {
        return ((ShopCategory)groups.get(i)).children.size();
    }

    @Override
    public final Object getGroup(int i) {
        return (ShopCategory)groups.get(i);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int i) {
        return i;
    }

    @Override
    public final View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup) {
        CategoryGroupHolder holder;
        if(view == null) {
            holder = new CategoryGroupHolder(this.owner);
            view = inflater.inflate(2130903055, null);
            holder.titleView = (TextView)view.findViewById(2131296290);
            holder.arrowView = (ImageView)view.findViewById(2131296325);
            view.setTag(holder);
        } else {
            holder = (CategoryGroupHolder)view.getTag();
        }

        ShopCategory category = (ShopCategory)groups.get(i);

        // 4 is View.INVISIBLE. The arrow keeps its space for a childless category, so titles stay
        // aligned.
        if (category.children.size() == 0) {
            holder.arrowView.setVisibility(4);
        } else {
            holder.arrowView.setVisibility(0);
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
    public final boolean isChildSelectable(int i, int j) {
        return true;
    }

    public ShopCategoryAdapter(ShopCategoryDialog owner, BaseActivity activity, ArrayList groups) {
        this.owner = owner;
        this.activity  = activity;
        this.groups    = groups;
        this.inflater  = LayoutInflater.from(activity);
    }
}
