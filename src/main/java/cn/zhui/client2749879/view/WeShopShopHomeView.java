/*
 * Shows one shop's products two to a row, filtered by category and keyword, and adds further pages
 * on demand. The constructor loads page 1 of all products. The search button and the category
 * dialog restart at page 1 through loadProducts, and the footer row asks for the next page. Each
 * load runs the API call on a new thread and hands the result to show on the UI thread. show
 * merges the page into products and rebuilds the row pairs from the whole list. The static setters
 * let other classes change the category and keyword that the next load uses.
 */
package cn.zhui.client2749879.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.ActionDispatcher;
import unnamed.ProductItem;
import unnamed.ApiClient;
import unnamed.ShopCategoryDialog;
import unnamed.ShopHomeResult;
import unnamed.ShopProductAdapter;
import unnamed.ShopProductPair;

import java.util.ArrayList;

/** A shop's home (type 200010, "&shopId="): its products two to a row, by keyword or category, page by page. */
public class WeShopShopHomeView extends LinearLayout {
    private final BaseActivity activity;
    private final EditText keywordView;
    private final View moreView;
    /**
     * Current filter sent with every load. 0 lists all categories.
     */
    private long categoryId;
    private String keyword = "";
    /**
     * Number of the last page shown. It stays 0 until the first successful result, so the footer's
     * page + 1 is always the page after the one on screen.
     */
    private int page;
    /**
     * Every product loaded so far, across pages. pairs is rebuilt from it on each show.
     */
    private final ArrayList<ProductItem> products = new ArrayList<ProductItem>();
    private final ArrayList<ShopProductPair> pairs = new ArrayList<ShopProductPair>();
    private final ShopProductAdapter adapter;
    /**
     * Built once, from the categories of the first successful result. Until then the category
     * button does nothing.
     */
    private ShopCategoryDialog categoryDialog;

    public WeShopShopHomeView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.shop_home, this);
        keywordView = findViewById(R.id.shop_keyword);
        ListView list = findViewById(R.id.shop_products);
        moreView = LayoutInflater.from(activity).inflate(R.layout.shop_more, list, false);
        // The footer asks for the page after the last one shown, using the current category and
        // keyword.
        moreView.setOnClickListener(v -> load(page + 1));
        list.addFooterView(moreView);
        adapter = new ShopProductAdapter(this, activity, pairs);
        list.setAdapter(adapter);
        findViewById(R.id.shop_search).setOnClickListener(v -> {
            keyword = keywordView.getText().toString();
            // Search keeps the current category and restarts at page 1.
            loadProducts(categoryId, keyword, "");
        });
        findViewById(R.id.shop_category).setOnClickListener(v -> {
            if (categoryDialog != null)
                categoryDialog.show();
        });
        loadProducts(0, "", "");
    }

    /** Lists the first page of the products of a category (0: all) that match the keyword. */
    public void loadProducts(long categoryId, String keyword, String order) {
        this.categoryId = categoryId;
        this.keyword = keyword;
        load(1);
    }

    /**
     * Reads categoryId and keyword on the worker thread when the call is made, so a change made
     * before the call starts applies to this load.
     */
    private void load(final int pageNo) {
        new Thread(() -> {
            try {
                final ShopHomeResult result = ApiClient.loadShopProducts(activity, activity.actionItem.actionParam, categoryId, keyword, pageNo);
                activity.runOnUiThread(() -> show(result, pageNo));
            } catch (Exception e) {
                // A failed call leaves the list, page and footer as they were.
                ActionDispatcher.showMessage(activity, activity.getString(R.string.LoadError), null);
            }
        }).start();
    }

    private void show(ShopHomeResult result, int pageNo) {
        // A server-side failure shows the server's message and leaves the list unchanged.
        if (!result.status.success) {
            ActionDispatcher.showMessage(activity, result.status.message, result.status);
            return;
        }
        activity.setHeaderTitle(result.name, null);
        if (categoryDialog == null)
            categoryDialog = new ShopCategoryDialog(this, activity, result.categories);
        // Page 1 replaces the list, while later pages append to it.
        if (pageNo == 1)
            products.clear();
        products.addAll(result.items);
        // page moves only after a successful result, so a failed "more" request can be retried
        // with the same page number.
        page = pageNo;
        pairs.clear();
        // Pairs consecutive products into rows. For example, 5 products give rows (0,1), (2,3) and
        // (4,null), so the last row has an empty right side.
        for (int i = 0; i < products.size(); i += 2) {
            ShopProductPair pair = new ShopProductPair(this);
            pair.leftProduct = products.get(i);
            pair.rightProduct = i + 1 < products.size() ? products.get(i + 1) : null;
            pairs.add(pair);
        }
        adapter.notifyDataSetChanged();
        // The footer shows only while pages remain. For example, with pageCount 3 it is visible
        // after pages 1 and 2 and gone after page 3.
        moreView.setVisibility(page < result.pageCount ? View.VISIBLE : View.GONE);
    }

    public static int getScreenWidth(WeShopShopHomeView view) {
        return view.activity.screenWidth;
    }

    public static TextView getKeywordView(WeShopShopHomeView view) {
        return view.keywordView;
    }

    /**
     * Only stores the value. Nothing is reloaded until loadProducts or the footer runs.
     */
    public static void setCategoryId(WeShopShopHomeView view, long categoryId) {
        view.categoryId = categoryId;
    }

    public static long getCategoryId(WeShopShopHomeView view) {
        return view.categoryId;
    }

    public static void setKeyword(WeShopShopHomeView view, String keyword) {
        view.keyword = keyword;
    }
}
