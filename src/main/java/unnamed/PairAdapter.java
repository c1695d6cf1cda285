/*
 * Feeds a two-column product grid to a list. Each row is one PairItem whose left and right
 * ProductItems fill a recycled row layout through a PairViewHolder. Each bind sizes the images to
 * a square of half the screen width minus 15 dp and loads each product's first image at that size.
 * It also sets title and detail text and wires click listeners that dispatch the product's action
 * and mark the view to reload on return. ResultUpdater swaps in new pair lists by assigning items
 * and calling notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class PairAdapter extends BaseAdapter {
    /**
     * Kept so bind-time sizing can read the screen width and click listeners can set the reload
     * flag on the same view.
     */
    final WeShopPersonalCenterView centerView;
    /**
     * Holds PairItem objects, which getView casts to; ResultUpdater replaces the whole list rather
     * than editing it.
     */
    ArrayList items = new ArrayList();
    BaseActivity activity;
    private LayoutInflater inflater;

    public PairAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
        this.centerView = view;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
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
        // The position doubles as the id, so ids stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ProductItem leftItem = ((PairItem)this.items.get(position)).leftItem;
        ProductItem rightItem = ((PairItem)this.items.get(position)).rightItem;
        View row;
        PairViewHolder pairHolder = null;
        // A new row is inflated and its views looked up once; the holder stored as the tag lets
        // recycled rows skip the findViewById calls.
        if(convertView == null) {
            pairHolder = new PairViewHolder(this.centerView);
            row = this.inflater.inflate(R.layout.personal_center_pair_item, null);
            pairHolder.leftLayout = row.findViewById(R.id.pair_left);
            pairHolder.leftImage = row.findViewById(R.id.pair_left_image);
            pairHolder.leftTitle = row.findViewById(R.id.pair_left_title);
            pairHolder.leftDetail = row.findViewById(R.id.pair_left_detail);
            pairHolder.rightLayout = row.findViewById(R.id.pair_right);
            pairHolder.rightImage = row.findViewById(R.id.pair_right_image);
            pairHolder.rightTitle = row.findViewById(R.id.pair_right_title);
            pairHolder.rightDetail = row.findViewById(R.id.pair_right_detail);
            row.setTag(pairHolder);
        } else {
            pairHolder = (PairViewHolder)convertView.getTag();
            row = convertView;
        }

        if(leftItem == null) {
            row = null;
        } else {
            // Square images sized to half the screen width minus the spacing
            LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams)pairHolder.leftImage.getLayoutParams();
            // With a 1080 px screen and 15 dp at 45 px, the side is (1080 - 45) / 2 = 517 px, used
            // for the height here and for the requested image size and bounds below.
            leftLayoutParams.height = (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2;
            pairHolder.leftImage.setLayoutParams(leftLayoutParams);
            this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, leftItem.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2), pairHolder.leftImage, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);
            pairHolder.leftTitle.setText(leftItem.title);
            pairHolder.leftDetail.setText(leftItem.detail.getText());
            // A fresh listener is attached on every bind, so a recycled row always opens the
            // product it currently shows, not the one it held before.
            pairHolder.leftLayout.setOnClickListener(new PairLeftClickListener(this, leftItem));
            if(rightItem == null) {
                // INVISIBLE hides the right cell but keeps its space, so a lone left item stays
                // half width.
                pairHolder.rightLayout.setVisibility(View.INVISIBLE);
            } else {
                // Visibility is reset explicitly because a recycled row may still be INVISIBLE
                // from an earlier lone-left-item bind.
                pairHolder.rightLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams rightLayoutParams = (LinearLayout.LayoutParams)pairHolder.rightImage.getLayoutParams();
                rightLayoutParams.height = (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2;
                pairHolder.rightImage.setLayoutParams(rightLayoutParams);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, rightItem.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2), pairHolder.rightImage, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);
                pairHolder.rightTitle.setText(rightItem.title);
                pairHolder.rightDetail.setText(rightItem.detail.getText());
                pairHolder.rightLayout.setOnClickListener(new PairRightClickListener(this, rightItem));
            }
        }

        return row;
    }
}
