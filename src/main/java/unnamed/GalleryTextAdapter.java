/*
 * Builds the text tabs of a CListGalleryView from ActionItems. Each row shows the item title,
 * colored as selected when its position equals the view's selected index, with a new or hot icon
 * chosen by item type. Tapping the text selects that item and reloads the gallery view. Rows reuse
 * a GalleryTextViewHolder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter {

    final CListGalleryView galleryView;
    private ArrayList items;
    private LayoutInflater inflater;

    public GalleryTextAdapter(CListGalleryView view, ArrayList items) {
        this.galleryView = view;
        this.items = items;
        this.inflater = (LayoutInflater) CListGalleryView
            .getContext(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            GalleryTextViewHolder holder;
            // A recycled view with no tag is inflated again, so only rows made here are reused.
            if (view != null && view.getTag() != null) {
                holder = (GalleryTextViewHolder) view.getTag();
            } else {
                holder = new GalleryTextViewHolder(this);
                // Inflated with a null parent, so the root's layout params from XML are dropped
                // and the gallery supplies its own.
                view = this.inflater.inflate(R.layout.gallery_text_item, null);
                holder.text = (TextView) view.findViewById(R.id
                    .cListGalleryItemText);
                holder.icon = (ImageView) view.findViewById(R.id
                    .cListGalleryItemIcon);
                view.setTag(holder);
            }
            // The color is set on every bind because a recycled row may still carry the other
            // state.
            if (CListGalleryView.getSelectedIndex(this.galleryView)
                    == position) {
                holder.text.setTextColor(this.galleryView.getResources()
                    .getColor(R.color.gallery_tab_selected));
            } else {
                holder.text.setTextColor(this.galleryView.getResources()
                    .getColor(R.color.gallery_tab_normal));
            }
            // Types 10 and 11 choose the new and hot icons; for any other type the icon is not set
            // here.
            if (item.itemType == 10) {
                holder.icon.setImageResource(R.drawable.gallery_tab_new);
            } else if (item.itemType == 11) {
                holder.icon.setImageResource(R.drawable.gallery_tab_hot);
            }

            holder.text.setText(item.title);
            // The listener sits on the text view rather than the row, so only a tap on the text
            // switches tabs.
            holder.text.setOnClickListener(new GalleryTextClickListener(this, item));
        }
        // For a null item, the view passed in is returned as it is, which may be null.
        return view;
    }
}
