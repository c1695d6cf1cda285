/*
 * Deletes every file in the app's private files directory whose name starts with the icon-cache
 * prefix, then shows a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import cn.zhui.client2749879.R;

/** The clear-cache option: deletes the cached images. */
final class ClearCacheListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    ClearCacheListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        for (File file : adapter.activity.getFilesDir().listFiles())
            if (file.getName().startsWith("ZHUI_ICONCACHE_"))
                file.delete();
        // The toast appears whatever happened above, because the result of each delete is not
        // checked.
        Toast.makeText(adapter.activity, R.string.CacheCleared, Toast.LENGTH_SHORT).show();
    }
}
