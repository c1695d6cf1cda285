package cn.zhui.client2749879;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2749879.view.WeShopFriendDynamicView;
import cn.zhui.client2749879.view.WeShopPersonalCenterView;
import unnamed.ActionClickListener;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.FinishClickListener;
import unnamed.HideViewClickListener;
import unnamed.HomePage;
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
        if (intent.hasExtra("HomePage")) {
            WeShopPersonalCenterView personalCenter = new WeShopPersonalCenterView(this);
            personalCenter.bind(this, actionItem, (HomePage) intent.getSerializableExtra("HomePage"));
            return personalCenter;
        }
        if (intent.getBooleanExtra("FriendDynamic", false)) {
            WeShopFriendDynamicView friendDynamic = new WeShopFriendDynamicView(this);
            friendDynamic.bind(this);
            return friendDynamic;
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
}
