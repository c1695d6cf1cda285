/*
 * An AsyncTask that only starts BaseActivity. All of the work is in onPostExecute, which runs on
 * the main thread and puts the ActionItem, its actionParam on its own, and the InnerItem into the
 * intent as extras.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.component.LayoutRelative;

/** Opens an action whose screen loads its own data: mode 0 starts it, mode 1 starts it for a result (60234). */
public final class ActionTask extends AsyncTask {
    private BaseActivity activity;
    private ActionItem item;
    private int mode;
    private InnerItem innerItem;

    public ActionTask(BaseActivity activity, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // onPostExecute does not read this null result.
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        Intent intent = new Intent(activity, BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("ActionParam", item.actionParam);
        intent.putExtra("InnerItem", innerItem);
        // With mode 1, the caller's onActivityResult sees request code 60234 when the screen
        // closes. Any other mode starts the screen without a result.
        if (mode == 1)
            activity.startActivityForResult(intent, 60234);
        else
            activity.startActivity(intent);
    }
}
