/*
 * Supplies a two-column product grid to a list view. Each row is a ShopProductPair holding a left
 * and a right ProductItem. getView reuses the row and its ShopProductViewHolder when it can, sizes
 * the image boxes from the home view's screen width, loads each image through the host activity's
 * image loader, and sets a ShopProductClickListener on each filled cell. A row without a left
 * product is hidden, and a row with only a left product keeps an invisible right cell.
 */
package unnamed;

import cn.zhui.client2749879.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopProductAdapter extends BaseAdapter {
	BaseActivity activity;
    private WeShopShopHomeView homeView;
    /**
     * A raw list of ShopProductPair rows; setItems swaps the whole list.
     */
    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public ShopProductAdapter(WeShopShopHomeView homeView, BaseActivity activity, ArrayList items) {
        this.homeView  = homeView;
        this.activity  = activity;
        this.items     = items;
        this.inflater  = LayoutInflater.from(this.activity);
    }

    /**
     * Only the reference is replaced and nothing here notifies the list view, so the caller has to
     * call notifyDataSetChanged for the list to redraw.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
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
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // Both cells are read from the pair before the row view is resolved, and either one may be
        // null.
        final ProductItem leftItem = ((ShopProductPair)this.items.get(position)).leftProduct;
        final ProductItem rightItem = ((ShopProductPair)this.items.get(position)).rightProduct;
        ShopProductViewHolder holder;
        View rootView;

        // A new row inflates the pair layout once and caches all ten child views in the holder
        // kept in its tag; a recycled row reuses them.
        if (convertView == null) {
            holder = new ShopProductViewHolder(this.homeView);
            rootView = this.inflater.inflate(R.layout.shop_product_pair, null);
            holder.leftContainer = (LinearLayout)rootView.findViewById(R.id.pair_left);
            holder.leftImage = (ImageView)rootView.findViewById(R.id.pair_left_image);
            holder.leftName = (TextView)rootView.findViewById(R.id.pair_left_title);
            holder.leftPrice = (TextView)rootView.findViewById(R.id.pair_left_detail);
            holder.leftImageBox = (RelativeLayout)rootView.findViewById(R.id.shop_left_box);
            holder.rightImageBox = (RelativeLayout)rootView.findViewById(R.id.shop_right_box);
            holder.rightContainer = (LinearLayout)rootView.findViewById(R.id.pair_right);
            holder.rightImage = (ImageView)rootView.findViewById(R.id.pair_right_image);
            holder.rightName = (TextView)rootView.findViewById(R.id.pair_right_title);
            holder.rightPrice = (TextView)rootView.findViewById(R.id.pair_right_detail);
            rootView.setTag(holder);
        } else {
            holder = (ShopProductViewHolder)convertView.getTag();
            rootView = convertView;
        }

        // A pair without a left product hides the whole row, right product included, and nothing
        // below is bound.
        rootView.setVisibility(leftItem == null ? View.GONE : View.VISIBLE);
        if (leftItem != null) {
            RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams)holder.leftImage.getLayoutParams();
            LinearLayout.LayoutParams boxParams  = (LinearLayout.LayoutParams)holder.leftImageBox.getLayoutParams();
            // Box and image height is half of the screen width minus 30dp. Example: a 1080px
            // screen with 30dp at 90px gives (1080 - 90) / 2 = 495px.
            leftParams.height = (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(activity, 30.0F)) / 2;
            boxParams.height = (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(activity, 30.0F)) / 2;
            holder.leftImageBox.setLayoutParams(boxParams);
            holder.leftImage.setLayoutParams(leftParams);
            // The image is requested at half of the screen width minus 15dp for both width and
            // height, so the same 1080px screen with 15dp at 45px gives (1080 - 45) / 2 = 517px.
            // Only the first image is used, so images must not be empty.
            activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, leftItem.images.get(0), (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2),
                                  holder.leftImage, (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2,
                                  (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);
            holder.leftName.setText(leftItem.title);
            holder.leftPrice.setText(leftItem.detail.getText());
            // A new listener on every bind ties the tap to the product the reused cell shows now.
            holder.leftContainer.setOnClickListener(new ShopProductClickListener(this, leftItem));

            // INVISIBLE rather than GONE keeps the empty right cell's space in the layout.
            if (rightItem == null) {
                holder.rightContainer.setVisibility(View.INVISIBLE);
            } else {
                holder.rightContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams)holder.rightImage.getLayoutParams();
                LinearLayout.LayoutParams rightBoxParams = (LinearLayout.LayoutParams)holder.rightImageBox.getLayoutParams();
                rightParams.height = (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(activity, 30.0F)) / 2;
                rightBoxParams.height = (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(activity, 30.0F)) / 2;
                holder.rightImageBox.setLayoutParams(rightBoxParams);
                holder.rightImage.setLayoutParams(rightParams);
                activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, rightItem.images.get(0), (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(activity, 15.0F)) / 2),
                                      holder.rightImage, (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(activity, 15.0F)) / 2,
                                      (WeShopShopHomeView.getScreenWidth(this.homeView) - DisplayUtil.dipToPx(activity, 15.0F)) / 2, null, 0);
                holder.rightName.setText(rightItem.title);
                holder.rightPrice.setText(rightItem.detail.getText());
                holder.rightContainer.setOnClickListener(new ShopProductClickListener(this, rightItem));
            }
        }

        return rootView;
    }
}
