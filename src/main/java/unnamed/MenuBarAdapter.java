/*
 * Fills a menu bar's item list from ActionItems. Action types 100, 101, 102 and 105 get fixed
 * icons, titles and click handlers for home, feedback, action and logout. Any other item gets a
 * built-in icon chosen from its ids and title, or else its own image, plus a
 * MenuBarEntryClickListener bound to it. Rows reuse a MenuBarViewHolder kept in the view tag.
 */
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

public final class MenuBarAdapter extends BaseAdapter {

    /**
     * Package-visible so that the click listeners can reach the bar.
     */
    final BaseMenuBar menuBar;
    /**
     * Also read by the click listeners; used here for the inflater and for string lookups.
     */
    Activity activity;
    private ArrayList items;
    private LayoutInflater inflater;
    String menuTitle;

    public MenuBarAdapter(BaseMenuBar bar, Activity activity, ArrayList items,
            String title) {
        this.menuBar = bar;
        this.activity = activity;
        this.items = items;
        this.menuTitle = title;
        this.inflater = (LayoutInflater) activity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup group) {
        ActionItem item = (ActionItem) this.items.get(position);
        if (item != null) {
            MenuBarViewHolder holder;
            // The instanceof check means a view tagged with any other object is not reused; a new
            // row is inflated instead.
            if (view != null && view.getTag() != null
                    && view.getTag() instanceof MenuBarViewHolder) {
                holder = (MenuBarViewHolder) view.getTag();
            } else {
                holder = new MenuBarViewHolder(this);
                // Inflated with a null parent, so the root's layout params from XML are dropped
                // and the list supplies its own.
                view = this.inflater.inflate(R.layout.menubar_item, null);
                holder.icon = (ImageView) view
                    .findViewById(R.id.menubar_item_icon);
                holder.title = (TextView) view
                    .findViewById(R.id.menubar_item_title);
                view.setTag(holder);
            }

            // Each case sets the icon, the title and the listener, so a recycled row keeps nothing
            // from the item it showed before.
            switch (item.actionType) {
            case 100:
                holder.icon.setBackgroundResource(R.drawable.menu_home);
                holder.title.setText(this.menuBar.getResources().getString(
                    R.string.MenuHome));
                view.setOnClickListener(new MenuBarHomeClickListener(this));
                break;
            case 102:
                holder.icon.setBackgroundResource(R.drawable.menu_action);
                holder.title.setText(this.menuBar.getResources().getString(
                    R.string.MenuAction));
                view.setOnClickListener(new MenuBarActionClickListener(this));
                break;
            case 101:
                holder.icon.setBackgroundResource(R.drawable.menu_feedback);
                holder.title.setText(this.menuBar.getResources().getString(
                    R.string.MenuFeedback));
                view.setOnClickListener(new MenuBarFeedbackClickListener(this));
                break;
            case 105:
                holder.icon.setBackgroundResource(R.drawable.menu_logout);
                holder.title.setText(this.menuBar.getResources().getString(
                    R.string.MenuLogout));
                view.setOnClickListener(new MenuBarLogoutClickListener(this));
                break;
            default:
                // built-in icon chosen by action id and title, else the item's own image
                int resId = 0;
                try {
                    Context context = this.activity;
                    int zid = item.zid;
                    int actionId = item.actionId;
                    String title = item.title;
                    // Rules are checked in order and the first match wins. For action 500, the
                    // goods, shop, order, cart and favorite keys come before map, phone, video and
                    // album, and weshop is the last fallback. Example: action 500 with a title
                    // holding both the goods key and the cart key gets menu_goods; action 7 with
                    // the map key gets menu_map.
                    if (actionId == 401) {
                        resId = R.drawable.menu_401;
                    } else if (zid == 5 && actionId == 1
                        && title.indexOf(context.getString(R.string.MenuKeyNews)) != -1) {
                        resId = R.drawable.menu_news;
                    } else if (actionId == 500
                        && title.indexOf(context.getString(R.string.MenuKeyGoods)) != -1) {
                        resId = R.drawable.menu_goods;
                    } else if (actionId == 500 && title.indexOf(context.getString(
                        R.string.MenuKeyShop)) != -1) {
                        resId = R.drawable.menu_shop;
                    } else if (actionId == 800) {
                        resId = R.drawable.menu_800;
                    } else if (actionId == 500 && title.indexOf(context.getString(
                        R.string.MenuKeyOrder)) != -1) {
                        resId = R.drawable.menu_order;
                    } else if (actionId == 500 && title.indexOf(context.getString(
                        R.string.MenuKeyCart)) != -1) {
                        resId = R.drawable.menu_cart;
                    } else if (actionId == 500 && title.indexOf(context.getString(
                        R.string.MenuKeyFavorite)) != -1) {
                        resId = R.drawable.menu_favorite;
                    } else if (title.indexOf(context.getString(R.string.MenuKeyMap)) != -1
                        || title.indexOf(context.getString(R.string.MenuKeyPlace)) != -1) {
                        resId = R.drawable.menu_map;
                    } else if (title.indexOf(context.getString(R.string.MenuKeyPhone)) != -1) {
                        resId = R.drawable.menu_phone;
                    } else if (title.indexOf(context.getString(R.string.MenuKeyVideo)) != -1) {
                        resId = R.drawable.menu_video;
                    } else if (title.indexOf(context.getString(R.string.MenuKeyAlbum)) != -1) {
                        resId = R.drawable.menu_album;
                    } else if (actionId == 500) {
                        resId = R.drawable.menu_weshop;
                    }
                } catch (Exception e) {}
                // A built-in icon takes priority; the item's image is loaded only when no rule
                // matched and imageUrl is not empty.
                if (resId != 0) {
                    holder.icon.setBackgroundResource(resId);
                } else if (!item.imageUrl.equals("")) {
                    // The item's stored URL is rewritten, not a copy of it. A later bind finds no
                    // 32x32 left, so the URL stays the same; the image is then loaded at 128 by
                    // 128.
                    item.imageUrl = item.imageUrl.replace("32x32", "64x64");
                    BaseMenuBar.getImageLoader(this.menuBar).loadImage(
                        this.activity, item.imageUrl, holder.icon,
                        null, 128, 128, null, 0);
                }
                // An empty title leaves the text the row already shows.
                if (!item.title.equals("")) {
                    holder.title.setText(item.title);
                }
                // A new listener on each bind ties the click to this row's item.
                view.setOnClickListener(new MenuBarEntryClickListener(this, item));
                break;
            }
        }
        // For a null item, the view passed in is returned as it is, which may be null.
        return view;
    }
}
