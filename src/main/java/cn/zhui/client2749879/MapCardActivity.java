package cn.zhui.client2749879;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardLayout;
import unnamed.MapCardUpdater;
import unnamed.MapItem;

/** The card of a place from a map list: image, title, description, address and phone to dial. */
public class MapCardActivity extends BaseActivity {
    public Object defaultImage;
    private MapItem card;
    private ImageView imageView;
    private TextView cardTitleView;
    private TextView descriptionView;
    private TextView addressView;
    private TextView phoneView;
    private RelativeLayout phoneButton;

    @Override
    protected View createContent(Intent intent) {
        return new MapCardLayout(this, this);
    }

    /** Shows the card that the intent carries. */
    public static void startLoading(MapCardActivity a) {
        a.card = (MapItem) a.getIntent().getSerializableExtra("mapitem");
        a.runOnUiThread(new MapCardUpdater(a));
    }

    public static MapItem getCard(MapCardActivity a) {
        return a.card;
    }

    public static int getImageWidth(MapCardActivity a) {
        return a.screenWidth;
    }

    public static int getImageHeight(MapCardActivity a) {
        return a.screenWidth / 2;
    }

    public static ImageView getImageView(MapCardActivity a) {
        return a.imageView;
    }

    public static void setImageView(MapCardActivity a, ImageView view) {
        a.imageView = view;
    }

    public static TextView getTitleView(MapCardActivity a) {
        return a.cardTitleView;
    }

    public static void setTitleView(MapCardActivity a, TextView view) {
        a.cardTitleView = view;
    }

    public static TextView getDescriptionView(MapCardActivity a) {
        return a.descriptionView;
    }

    public static void setDescriptionView(MapCardActivity a, TextView view) {
        a.descriptionView = view;
    }

    public static TextView getAddressView(MapCardActivity a) {
        return a.addressView;
    }

    public static void setAddressView(MapCardActivity a, TextView view) {
        a.addressView = view;
    }

    public static TextView getPhoneView(MapCardActivity a) {
        return a.phoneView;
    }

    public static void setPhoneView(MapCardActivity a, TextView view) {
        a.phoneView = view;
    }

    public static RelativeLayout getPhoneButton(MapCardActivity a) {
        return a.phoneButton;
    }

    public static void setPhoneButton(MapCardActivity a, RelativeLayout view) {
        a.phoneButton = view;
    }
}
