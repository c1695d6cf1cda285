package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Adapter for the menu bar; every entry in items is cast to ActionItem.
 */
public final class MenuBarAdapter extends BaseAdapter {

    final BaseMenuBar menuBar;
    Activity activity;
    private ArrayList items;
    private LayoutInflater inflater;
    String menuTitle;

    public MenuBarAdapter(BaseMenuBar bar, Activity a, ArrayList arr,
            String title) {
        this.menuBar = bar;
        this.activity = a;
        this.items = arr;
        this.menuTitle = title;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) a
            .getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int p) {
        return this.items.get(p);
    }

    @Override
    public final long getItemId(int p) {
        return p;
    }

    @Override
    public final View getView(int position, View view, ViewGroup group) {
        // A null item returns the passed view unchanged, which may be null.
        ActionItem item = (ActionItem) this.items.get(position);
        if (item != null) {
            MenuBarViewHolder holder;
            // A recycled row is reused only if its tag is a MenuBarViewHolder; any other row is
            // inflated fresh.
            if (view != null && view.getTag() != null
                    && view.getTag() instanceof MenuBarViewHolder) {
                holder = (MenuBarViewHolder) view.getTag();
            } else {
                holder = new MenuBarViewHolder(this);
                view = this.inflater.inflate(2130903106, null);
                holder.icon = (ImageView) view
                    .findViewById(R.id.menubar_item_icon);
                holder.title = (TextView) view
                    .findViewById(R.id.menubar_item_title);
                view.setTag(holder);
            }

            // Types 100, 101, 102 and 105 are fixed entries with a built-in icon and title and
            // their own home, feedback, action or logout handler; every other type is a regular
            // entry.
            switch (item.actionType) {
            case 100:
                holder.icon.setBackgroundResource(2130837615);
                holder.title.setText(this.menuBar.getResources().getString(
                    2131165263));
                view.setOnClickListener(new MenuBarHomeClickListener(this));
                break;
            case 102:
                holder.icon.setBackgroundResource(2130837620);
                holder.title.setText(this.menuBar.getResources().getString(
                    2131165241));
                view.setOnClickListener(new MenuBarActionClickListener(this));
                break;
            case 101:
                holder.icon.setBackgroundResource(2130837617);
                holder.title.setText(this.menuBar.getResources().getString(
                    2131165242));
                view.setOnClickListener(new MenuBarFeedbackClickListener(this));
                break;
            case 105:
                holder.icon.setBackgroundResource(2130837623);
                holder.title.setText(this.menuBar.getResources().getString(
                    2131165339));
                view.setOnClickListener(new MenuBarLogoutClickListener(this));
                break;
            default:
                // built-in icon chosen by action id and title, else the item's own image
                int resId = 0;
                // The first matching rule wins. Action ids 401 and 800 match before any title
                // check, and a 500 item whose title holds none of the listed strings takes the
                // last rule. A null title throws inside the try and leaves resId at 0.
                try {
                    Context context = this.activity;
                    int zid = item.zid;
                    int actionId = item.actionId;
                    String title = item.title;
                    if (actionId == 401) {
                        resId = 2130837610;
                    } else if (zid == 5 && actionId == 1
                        && title.indexOf(context.getString(2131165239)) != -1) {
                        resId = 2130837599;
                    } else if (actionId == 500
                        && title.indexOf(context.getString(2131165321)) != -1) {
                        resId = 2130837628;
                    } else if (actionId == 500 && title.indexOf(context.getString(
                        2131165240)) != -1) {
                        resId = 2130837613;
                    } else if (actionId == 800) {
                        resId = 2130837611;
                    } else if (actionId == 500 && title.indexOf(context.getString(
                        2131165322)) != -1) {
                        resId = 2130837622;
                    } else if (actionId == 500 && title.indexOf(context.getString(
                        2131165227)) != -1) {
                        resId = 2130837621;
                    } else if (actionId == 500 && title.indexOf(context.getString(
                        2131165230)) != -1) {
                        resId = 2130837614;
                    } else if (title.indexOf(context.getString(2131165231)) != -1
                        || title.indexOf(context.getString(2131165232)) != -1) {
                        resId = 2130837608;
                    } else if (title.indexOf(context.getString(2131165233)) != -1) {
                        resId = 2130837618;
                    } else if (title.indexOf(context.getString(2131165234)) != -1) {
                        resId = 2130837630;
                    } else if (title.indexOf(context.getString(2131165235)) != -1) {
                        resId = 2130837629;
                    } else if (actionId == 500) {
                        resId = 2130837632;
                    }
                } catch (Exception e) {}
                // Without a built-in icon, the item's image is loaded at 128x128 instead.
                if (resId != 0) {
                    holder.icon.setBackgroundResource(resId);
                } else if (!item.imageUrl.equals("")) {
                    // The item's URL is rewritten in place, for example "a/32x32/b.png" to
                    // "a/64x64/b.png"; a second bind finds no "32x32" and leaves it as it is.
                    item.imageUrl = item.imageUrl.replace("32x32", "64x64");
                    BaseMenuBar.getImageLoader(this.menuBar).loadImage(
                        this.activity, item.imageUrl, holder.icon,
                        null, 128, 128, null, 0);
                }
                // An empty title leaves the title view's text as it was.
                if (!item.title.equals("")) {
                    holder.title.setText(item.title);
                }
                // Each bind attaches a new listener, so a recycled row acts on its current item.
                view.setOnClickListener(new MenuBarEntryClickListener(this, item));
                break;
            }
        }
        return view;
    }
}
