package cn.zhui.client2749879.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that pages: it knows whether its last page is loaded. */
public class XListView extends ListView {
    public boolean isLastPage;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
