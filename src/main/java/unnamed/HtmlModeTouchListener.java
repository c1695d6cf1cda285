package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.HtmlModeActivity;

final class HtmlModeTouchListener implements View.OnTouchListener
{
final HtmlModeContainer host;

HtmlModeTouchListener(HtmlModeContainer p1)
{
	super();
	host = p1;
	return;
}

@Override
public final boolean onTouch(View v, MotionEvent event){
	boolean result=false;
		switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastY(host.parent.activity, (int)(event.getRawY()));
                HtmlModeActivity.setDragEnabled(host.parent.activity, true);
                HtmlModeActivity.setMoved(host.parent.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                {
                    // drag the view and its follower vertically, kept inside the allowed area
                    int i = ((int)(event.getRawY())) - HtmlModeActivity.getLastY(host.parent.activity);
                    int left = v.getLeft();
                    int right = v.getRight();
                    int top = v.getTop() + i;
                    int bottom = v.getBottom() + i;
                    int left2 = HtmlModeActivity.getFollowerView(host.parent.activity).getLeft();
                    int right2 = HtmlModeActivity.getFollowerView(host.parent.activity).getRight();

                    if (HtmlModeActivity.isDragEnabled(host.parent.activity) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5))
                    {
                        if (top < 0)
                        {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom > HtmlModeActivity.getMaxBottom(host.parent.activity))
                        {
                            bottom = HtmlModeActivity.getMaxBottom(host.parent.activity);
                            top = bottom - v.getHeight();
                        }
                        v.layout(left, top, right, bottom);
                        HtmlModeActivity.getFollowerView(host.parent.activity).layout(left2, top, right2, bottom);
                        HtmlModeActivity.setLastY(host.parent.activity, (int)(event.getRawY()));
                        HtmlModeActivity.setMoved(host.parent.activity, true);
                    }
                    break;
                }
            case MotionEvent.ACTION_UP:
                if (HtmlModeActivity.isMoved(host.parent.activity)){
                    HtmlModeActivity.setDragEnabled(host.parent.activity, false);
                    break;
                }
                if (host.parent.activity.webView.canGoBack()){
                	host.parent.activity.webView.goBack();
                    result=true;
                    break;}
                new AlertDialog.Builder(host.parent.activity).setIcon(2130837662).setTitle(2131165224).setMessage(2131165372)
                        .setPositiveButton(2131165221, new ExitClickListener(this)).setNegativeButton(2131165222, new DismissClickListener(this)).show();
                break;
            default:
                break;
        }
	return result;
}

}
