/*
 * Base for adapters that build rows in createItemView. getView wraps that call so a null row
 * becomes an empty View and the list never gets null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;

/** A list adapter whose rows the subclass builds; a row it does not build shows empty. */
public abstract class ItemViewAdapter extends BaseAdapter {
    protected final BaseActivity baseActivity;

    /**
     * config and items are not stored; subclasses keep their own data and still supply getCount,
     * getItem and getItemId.
     */
    public ItemViewAdapter(BaseActivity activity, AdapterConfig config, ArrayList items) {
        this.baseActivity = activity;
    }

    public abstract View createItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = createItemView(position, convertView, parent);
        return row != null ? row : new View(baseActivity);
    }
}
