/*
 * Shows the device's photo albums in a list. The constructor adds nothing; bind stores the
 * selection and makes sure it is not empty. bind then sets the header title and adds a ListView
 * whose AlbumCoverAdapter gets this view, the activity and the albums from
 * WeShopAlbumView.queryAlbums. The adapter reads the selection back through getSelectedPics.
 */
package cn.zhui.client2749879.view;

import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.AlbumCoverAdapter;
import unnamed.SelectedPhoto;

import java.util.ArrayList;

/** The device's photo albums; a tap opens the album's grid. Carries the selection along. */
public class WeShopAlbumCoverView extends LinearLayout {
    /**
     * Null until bind runs.
     */
    private ArrayList<SelectedPhoto> selectedPics;

    public WeShopAlbumCoverView(BaseActivity activity) {
        super(activity);
    }

    public void bind(BaseActivity activity, ArrayList<SelectedPhoto> selected) {
        selectedPics = selected;
        // A null or empty selection becomes a list holding one new SelectedPhoto, so after bind
        // getSelectedPics never returns null or an empty list.
        if (selectedPics == null || selectedPics.isEmpty()) {
            selectedPics = new ArrayList<SelectedPhoto>();
            selectedPics.add(new SelectedPhoto());
        }
        activity.setHeaderTitle(activity.getString(R.string.AlbumListTitle), null);
        ListView list = new ListView(activity);
        list.setId(R.id.album_cover_list);
        list.setAdapter(new AlbumCoverAdapter(this, activity, WeShopAlbumView.queryAlbums(activity, null)));
        // Each call to bind adds another list to this layout.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static ArrayList<SelectedPhoto> getSelectedPics(WeShopAlbumCoverView view) {
        return view.selectedPics;
    }
}
