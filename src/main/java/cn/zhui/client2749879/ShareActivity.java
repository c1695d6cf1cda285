package cn.zhui.client2749879;

import android.app.Activity;

/** The share screen (its area writes it): opened with ActionItem, Title, ImageURL and Description. */
public class ShareActivity extends Activity {
}
