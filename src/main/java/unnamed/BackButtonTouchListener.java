/*
 * Turns touches on the floating back button into a vertical drag or a back press. Drag state (last
 * raw Y, drag allowed, moved) lives on the activity: DOWN sets it, MOVE updates it and UP reads
 * it, so one gesture must arrive in that order. A press that never moved steps back in the web
 * view's history, or asks to exit when there is none.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.HtmlModeActivity;
import cn.zhui.client2749879.R;

final class BackButtonTouchListener implements View.OnTouchListener
{
final HtmlModeContainer container;

BackButtonTouchListener(HtmlModeContainer container)
{
	super();
	this.container = container;
	return;
}

@Override
public final boolean onTouch(View v, MotionEvent event){
	boolean result=false;
		switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastY(container.activity, (int)(event.getRawY()));
                HtmlModeActivity.setDragEnabled(container.activity, true);
                HtmlModeActivity.setMoved(container.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                {
                    // drag the view and its follower vertically, kept inside the allowed area
                    int dy = ((int)(event.getRawY())) - HtmlModeActivity.getLastY(container.activity);
                    int left = v.getLeft();
                    int right = v.getRight();
                    int top = v.getTop() + dy;
                    int bottom = v.getBottom() + dy;
                    int followerLeft = HtmlModeActivity.getFollowerView(container.activity).getLeft();
                    int followerRight = HtmlModeActivity.getFollowerView(container.activity).getRight();

                    // Motion of 5 px or less is ignored, and since last Y is not updated then, it
                    // accumulates: with 2 px steps the third event reaches 6 px and moves the
                    // button.
                    if (HtmlModeActivity.isDragEnabled(container.activity) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5))
                    {
                        // Clamping keeps the height: with height 100, a top of -20 becomes 0 to
                        // 100; with max bottom 800, a bottom of 830 becomes 700 to 800.
                        if (top < 0)
                        {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom > HtmlModeActivity.getMaxBottom(container.activity))
                        {
                            bottom = HtmlModeActivity.getMaxBottom(container.activity);
                            top = bottom - v.getHeight();
                        }
                        v.layout(left, top, right, bottom);
                        // The follower keeps its own left and right but takes the button's top and
                        // bottom, so the two move as one.
                        HtmlModeActivity.getFollowerView(container.activity).layout(followerLeft, top, followerRight, bottom);
                        HtmlModeActivity.setLastY(container.activity, (int)(event.getRawY()));
                        HtmlModeActivity.setMoved(container.activity, true);
                    }
                    break;
                }
            case MotionEvent.ACTION_UP:
                // After a drag, the release only turns dragging off and returns false, so no back
                // step or exit prompt follows.
                if (HtmlModeActivity.isMoved(container.activity)){
                    HtmlModeActivity.setDragEnabled(container.activity, false);
                    break;
                }
                if (container.activity.webView.canGoBack()){
                	container.activity.webView.goBack();
                    // Only this path consumes the event; the others return false, so the view's
                    // own touch handling still runs.
                    result=true;
                    break;}
                new AlertDialog.Builder(container.activity).setIcon(R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(R.string.ExitConfirm)
                        .setPositiveButton(R.string.sOK, new ExitClickListener(this)).setNegativeButton(R.string.sCancel, null).show();
                break;
            default:
                break;
        }
	return result;
}

}
