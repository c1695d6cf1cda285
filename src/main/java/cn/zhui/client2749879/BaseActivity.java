package cn.zhui.client2749879;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.FinishClickListener;
import unnamed.HideViewClickListener;
import unnamed.ImageLoader;
import unnamed.InnerItem;

/**
 * The screen that hosts the app's views: a header with back and action buttons, and the view
 * that the intent's extras name, created and bound here.
 */
public class BaseActivity extends Activity {
    public ActionItem actionItem;
    public InnerItem innerItem;
    public ActionHandler actionHandler;
    public ImageLoader imageLoader;
    public ViewGroup contentLayout;
    public View overlayView;
    public int screenWidth;
    private TextView titleView;
    private Button actionButton;
    private final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        imageLoader = new ImageLoader();
        titleView = (TextView) findViewById(R.id.base_title);
        actionButton = (Button) findViewById(R.id.base_action);
        actionButton.setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.base_back).setOnClickListener(new FinishClickListener(this));
        contentLayout = (ViewGroup) findViewById(R.id.base_content);
        overlayView = findViewById(R.id.base_overlay);
        overlayView.setOnClickListener(new HideViewClickListener(this));

        Intent intent = getIntent();
        actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
        innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
        if (actionItem == null)
            actionItem = new ActionItem();
        setHeaderTitle(actionItem.title, null);
        View content = createContent(intent);
        if (content != null)
            contentLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The view that the intent names: by the extra that holds its data, else by the action's type. */
    protected View createContent(Intent intent) {
        switch (actionItem.actionType) {
        case 310: return new cn.zhui.client2749879.view.CListView(this);
        case 311: return new cn.zhui.client2749879.view.CListFullView(this);
        case 312: return new cn.zhui.client2749879.view.CListGalleryView(this);
        case 313: return new cn.zhui.client2749879.view.CListGridImgTxtView(this);
        case 314: return new cn.zhui.client2749879.view.CListMapView(this);
        case 315: return new cn.zhui.client2749879.view.CShakeView(this);
        case 316: return new cn.zhui.client2749879.view.ContentShowView(this);
        }
        return null;
    }

    /** Shows the title; with a handler, the header's action button runs it. */
    public void setHeaderTitle(String title, ActionHandler handler) {
        titleView.setText(title);
        actionHandler = handler;
        actionButton.setVisibility(handler == null ? View.GONE : View.VISIBLE);
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners))
            listener.onActivityResult(requestCode, resultCode, data);
    }

    /** What an image shows until it arrives (the image loader's placeholder). */
    public Object imageOptions;
    public unnamed.ContentMenuHelper menuHelper;
    public unnamed.CListMapPauser mapPauser;
    public unnamed.CListMapStateHelper mapStateHelper;

    /** A list view's result: its title, when the server gives one, heads the screen. */
    public void onResultLoaded(unnamed.LoadResult result) {
        if (result != null && result.title != null && !result.title.equals(""))
            titleView.setText(result.title);
    }

    public void removeActivityResultListener(ActivityResultListener listener) {
        resultListeners.remove(listener);
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        if (menuHelper != null)
            menuHelper.updateMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        return menuHelper != null && menuHelper.view.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapPauser != null)
            mapPauser.pause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        if (mapStateHelper != null)
            mapStateHelper.restoreState(state);
    }
}
