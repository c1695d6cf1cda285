/*
 * Builds one level of a multi-level region picker from the Intent that opened it. It inflates the
 * list layout and reads the level and the regions already chosen on earlier levels. It then fills
 * the list with the regions carried in the Intent's city list. The list adapter and the
 * activity-result listener are both given this view, and the static getters expose its activity,
 * level, chosen regions and progress dialog to them.
 */
package cn.zhui.client2749879.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the region picker: 0 provinces, 1 cities, 2 districts. The regions chosen on the
 * levels before ("preCity") head the list and go back with the final choice (10000).
 */
public class WeShopSelectCityView extends FrameLayout {
    private final BaseActivity activity;
    private final Dialog progressDialog;
    private final int level;
    /**
     * Regions picked on the earlier levels, in order, which the next level or the final result
     * builds on.
     */
    private final ArrayList selectedCities;

    public WeShopSelectCityView(BaseActivity activity, Intent intent) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.ws_city_list, this);
        progressDialog = LoadingDialog.create(activity);
        level = intent.getIntExtra("level", 0);
        ArrayList preCity = intent.getParcelableArrayListExtra("preCity");
        // With no "preCity" extra, as on the first level, an empty list is used, so
        // getSelectedCities never returns null.
        selectedCities = preCity == null ? new ArrayList() : preCity;
        activity.setHeaderTitle(activity.getString(R.string.city_title), null);
        activity.addActivityResultListener(new CitySelectResultListener(this));
        // The Intent must carry a "cityListInfo" extra. Without it, cityListInfo is null and the
        // next line throws.
        CityListInfo cityListInfo = (CityListInfo) intent.getSerializableExtra("cityListInfo");
        ((ListView) findViewById(R.id.city_list)).setAdapter(new CityListAdapter(this, activity, cityListInfo.cities));
    }

    public static BaseActivity getActivity(WeShopSelectCityView v) {
        return v.activity;
    }

    public static int getLevel(WeShopSelectCityView v) {
        return v.level;
    }

    public static ArrayList getSelectedCities(WeShopSelectCityView v) {
        return v.selectedCities;
    }

    public static Dialog getProgressDialog(WeShopSelectCityView v) {
        return v.progressDialog;
    }
}
