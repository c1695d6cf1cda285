/*
 * Shows one map place as a card. createContent builds a MapCardLayout with this activity, and the
 * layout's views are stored through the static setters. showCard reads the serializable mapitem
 * extra, then posts a MapCardUpdater to the UI thread, which reaches the card and the views
 * through the static getters. The image area takes the full screen width and half of it as its
 * height.
 */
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
    public static void showCard(MapCardActivity activity) {
        // The extra is read on whichever thread calls showCard; only the view update is moved to
        // the UI thread, because views may be touched only there.
        activity.card = (MapItem) activity.getIntent().getSerializableExtra("mapitem");
        activity.runOnUiThread(new MapCardUpdater(activity));
    }

    public static MapItem getCard(MapCardActivity activity) {
        return activity.card;
    }

    public static int getImageWidth(MapCardActivity activity) {
        // This is the full screen width from BaseActivity, for example 720 pixels on a 720-wide
        // screen.
        return activity.screenWidth;
    }

    public static int getImageHeight(MapCardActivity activity) {
        // Half the width by integer division, so 720 gives 360 and 721 also gives 360.
        return activity.screenWidth / 2;
    }

    public static ImageView getImageView(MapCardActivity activity) {
        return activity.imageView;
    }

    /**
     * The setters store views built elsewhere; until each one runs, its matching getter returns
     * null.
     */
    public static void setImageView(MapCardActivity activity, ImageView view) {
        activity.imageView = view;
    }

    public static TextView getTitleView(MapCardActivity activity) {
        return activity.cardTitleView;
    }

    public static void setTitleView(MapCardActivity activity, TextView view) {
        activity.cardTitleView = view;
    }

    public static TextView getDescriptionView(MapCardActivity activity) {
        return activity.descriptionView;
    }

    public static void setDescriptionView(MapCardActivity activity, TextView view) {
        activity.descriptionView = view;
    }

    public static TextView getAddressView(MapCardActivity activity) {
        return activity.addressView;
    }

    public static void setAddressView(MapCardActivity activity, TextView view) {
        activity.addressView = view;
    }

    public static TextView getPhoneView(MapCardActivity activity) {
        return activity.phoneView;
    }

    public static void setPhoneView(MapCardActivity activity, TextView view) {
        activity.phoneView = view;
    }

    public static RelativeLayout getPhoneButton(MapCardActivity activity) {
        return activity.phoneButton;
    }

    public static void setPhoneButton(MapCardActivity activity, RelativeLayout view) {
        activity.phoneButton = view;
    }
}
