/*
 * Lists the conversations, each with its last message, fetched on a worker thread and bound to the
 * list on the main thread. bind builds the list, registers an activity-result listener and loads
 * once. After that, every activity result, whatever its codes, loads again and replaces the
 * adapter.
 */
package cn.zhui.client2749879.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.ActionDispatcher;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.MessageLastAdapter;
import unnamed.MessageListResult;

/** The conversations, each with its last message; loaded again when a conversation is left. */
public class WeShopMessageLastListView extends FrameLayout {
    private BaseActivity activity;
    private ListView listView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WeShopMessageLastListView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void bind(BaseActivity activity) {
        // Each call to bind adds another list and registers another result listener.
        listView = new ListView(activity);
        listView.setId(R.id.message_last_list);
        addView(listView);
        // Request and result codes are ignored, so returning from any activity this activity
        // started reloads the list.
        activity.addActivityResultListener(new ActivityResultListener() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                load();
            }
        });
        load();
    }

    private void load() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    final MessageListResult result = ApiClient.getLastMessages(activity);
                    handler.post(new Runnable() {
                        public void run() {
                            // Success replaces the whole adapter with a new one over the fetched
                            // items; failure passes the status along with its message.
                            if (result.status.success)
                                listView.setAdapter(new MessageLastAdapter(WeShopMessageLastListView.this, activity, result.items));
                            else
                                ActionDispatcher.showMessage(activity, result.status.message, result.status);
                        }
                    });
                } catch (Exception e) {
                    // An exception is logged, and the generic load-error string is shown with no
                    // status.
                    ApiClient.logError("AppDebug", "conversations", e);
                    ActionDispatcher.showMessage(activity, activity.getString(R.string.LoadError), null);
                }
            }
        }).start();
    }
}
