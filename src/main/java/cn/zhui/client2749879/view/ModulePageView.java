package cn.zhui.client2749879.view;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/** A page that the server defines, shown inside a screen. */
public class ModulePageView extends FrameLayout {
    private Activity activity;

    public ModulePageView(Context context) {
        super(context);
        this.activity = (Activity) context;
    }

    public static Activity getActivity(ModulePageView view) {
        return view.activity;
    }
}
