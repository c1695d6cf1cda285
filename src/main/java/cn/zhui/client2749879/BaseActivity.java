package cn.zhui.client2749879;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2749879.view.WeShopAlbumCoverView;
import cn.zhui.client2749879.view.WeShopCommentListView;
import cn.zhui.client2749879.view.WeShopMessageHistroyListView;
import cn.zhui.client2749879.view.WeShopMessageLastListView;
import cn.zhui.client2749879.view.WeiboDetailPageView;
import unnamed.ActionClickListener;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.CommentResponse;
import unnamed.DetailData;
import unnamed.FinishClickListener;
import unnamed.HideViewClickListener;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.SelectedPhoto;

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
        if (intent.hasExtra("Comment")) {
            WeShopCommentListView comments = new WeShopCommentListView(this);
            comments.bind(this, actionItem, (CommentResponse) intent.getSerializableExtra("Comment"));
            return comments;
        }
        switch (actionItem.actionType) {
        case 350:
            WeShopAlbumCoverView albums = new WeShopAlbumCoverView(this);
            albums.bind(this, intent.<SelectedPhoto>getParcelableArrayListExtra("SelectedPics"));
            return albums;
        case 351:
            WeShopMessageHistroyListView history = new WeShopMessageHistroyListView(this);
            history.bind(this, actionItem);
            return history;
        case 352:
            WeShopMessageLastListView conversations = new WeShopMessageLastListView(this);
            conversations.bind(this);
            return conversations;
        case 354:
            WeiboDetailPageView detail = new WeiboDetailPageView(this);
            detail.bind(this, actionItem);
            return detail;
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

    /** Shown in image views until their image arrives. */
    public Object placeholder = R.color.image_placeholder;

    public void removeActivityResultListener(ActivityResultListener listener) {
        resultListeners.remove(listener);
    }

    /** A post's detail has arrived: its title goes to the header. */
    public void onDetailLoaded(DetailData detail) {
        setHeaderTitle(detail.title, null);
    }
}
