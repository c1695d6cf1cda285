package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.HtmlModeActivity;
import cn.zhui.client2749879.R;

final class HtmlModeTouchListener implements View.OnTouchListener
{
final HtmlModeContainer host;

HtmlModeTouchListener(HtmlModeContainer host)
{
	super();
	this.host = host;
	return;
}

@Override
public final boolean onTouch(View v, MotionEvent event){
	boolean result=false;
		switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastY(host.outer.activity, (int)(event.getRawY()));
                HtmlModeActivity.setDragEnabled(host.outer.activity, true);
                HtmlModeActivity.setMoved(host.outer.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                {
                    // drag the view and its follower vertically, kept inside the allowed area
                    int dy = ((int)(event.getRawY())) - HtmlModeActivity.getLastY(host.outer.activity);
                    int left = v.getLeft();
                    int right = v.getRight();
                    int top = v.getTop() + dy;
                    int bottom = v.getBottom() + dy;
                    int followerLeft = HtmlModeActivity.getFollowerView(host.outer.activity).getLeft();
                    int followerRight = HtmlModeActivity.getFollowerView(host.outer.activity).getRight();

                    if (HtmlModeActivity.isDragEnabled(host.outer.activity) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5))
                    {
                        if (top < 0)
                        {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom > HtmlModeActivity.getMaxBottom(host.outer.activity))
                        {
                            bottom = HtmlModeActivity.getMaxBottom(host.outer.activity);
                            top = bottom - v.getHeight();
                        }
                        v.layout(left, top, right, bottom);
                        HtmlModeActivity.getFollowerView(host.outer.activity).layout(followerLeft, top, followerRight, bottom);
                        HtmlModeActivity.setLastY(host.outer.activity, (int)(event.getRawY()));
                        HtmlModeActivity.setMoved(host.outer.activity, true);
                    }
                    break;
                }
            case MotionEvent.ACTION_UP:
                if (HtmlModeActivity.isMoved(host.outer.activity)){
                    HtmlModeActivity.setDragEnabled(host.outer.activity, false);
                    break;
                }
                if (host.outer.activity.webView.canGoBack()){
                	host.outer.activity.webView.goBack();
                    result=true;
                    break;}
                new AlertDialog.Builder(host.outer.activity).setIcon(R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(R.string.ExitConfirm)
                        .setPositiveButton(R.string.sOK, new ExitClickListener(this)).setNegativeButton(R.string.sCancel, null).show();
                break;
            default:
                break;
        }
	return result;
}

}
