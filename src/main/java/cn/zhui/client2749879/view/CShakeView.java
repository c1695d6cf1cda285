/*
 * Fetches a result from the server each time the phone is shaken and shows it in one of four text
 * views. A ShakeDetector built on this view reacts to shakes. Each fetch runs on a worker thread,
 * parses the status and result JSON, and posts showResult to the main thread. busy is set when a
 * fetch starts and cleared when its result or failure is handled, and helpers read it through
 * isBusy. The detector is stopped when the view leaves its window.
 */
package cn.zhui.client2749879.view;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CShakeHelper;
import unnamed.HttpHelper;
import unnamed.ListResult;
import unnamed.ShakeDetector;
import unnamed.ShakeTask;
import unnamed.SoundPlayer;

/** Shake the phone for a result from the server; a shake with a result shown jiggles it first. */
public class CShakeView extends LinearLayout {
    private final BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ShakeDetector shakeDetector;
    private final SoundPlayer soundPlayer;
    private final Animation shakeAnimation;
    private final TextView hintView;
    private final LinearLayout resultLayout;
    /**
     * Index i matches the i-th type in showResult (11, 12, 18, 19), the order the getResultViewNN
     * accessors follow.
     */
    private final TextView[] resultViews = new TextView[4];
    private int resultType;
    /**
     * True from the start of a fetch until its result or failure is handled.
     */
    private boolean busy;

    public CShakeView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        hintView = new TextView(activity);
        hintView.setText(R.string.shake_hint);
        hintView.setTextSize(20);
        addView(hintView);
        resultLayout = new LinearLayout(activity);
        resultLayout.setOrientation(VERTICAL);
        resultLayout.setVisibility(GONE);
        for (int i = 0; i < resultViews.length; i++) {
            resultViews[i] = new TextView(activity);
            resultViews[i].setTextSize(18);
            resultViews[i].setPadding(16, 16, 16, 16);
            resultLayout.addView(resultViews[i]);
        }
        addView(resultLayout);
        // With CycleInterpolator(4), the offset follows four sine cycles over 500 ms, swinging
        // between -20 and +20 pixels and ending at 0.
        shakeAnimation = new TranslateAnimation(0, 20, 0, 0);
        shakeAnimation.setDuration(500);
        shakeAnimation.setInterpolator(new CycleInterpolator(4));
        soundPlayer = new SoundPlayer(activity, R.raw.shake);
        shakeDetector = new ShakeDetector(activity, new ShakeTask(this));
        // Called last, once the detector, sound and views all exist.
        new CShakeHelper(this).shake();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the detector when the view is detached; nothing here starts it again if the view
        // is attached once more.
        shakeDetector.stop();
        super.onDetachedFromWindow();
    }

    public void startShake() {
        // Hides the old result first; restartShake alone leaves it on screen while the new one
        // loads.
        resultLayout.setVisibility(GONE);
        restartShake();
    }

    /** Fetches a new result; the one shown stays until it arrives. */
    public void restartShake() {
        // Set on the calling thread before the worker starts, so isBusy is true at once.
        busy = true;
        new Thread(new ShakeLoadTask(this)).start();
    }

    void showResult(ListResult status, ActionItem result) {
        // Cleared before the status check, so a failed fetch also ends the busy state.
        busy = false;
        if (!status.success) {
            ActionDispatcher.showMessage(activity, status.message, status);
            return;
        }
        resultType = result.actionType;
        // A type of 12 leaves only resultViews[1] visible. A type outside these four hides all
        // four views but still shows the layout. Every view gets the same title.
        int[] types = { 11, 12, 18, 19 };
        for (int i = 0; i < types.length; i++) {
            resultViews[i].setVisibility(types[i] == resultType ? VISIBLE : GONE);
            resultViews[i].setText(result.title);
        }
        resultLayout.setVisibility(VISIBLE);
    }

    public static boolean isBusy(CShakeView view) {
        return view.busy;
    }

    public static View getResultLayout(CShakeView view) {
        return view.resultLayout;
    }

    public static int getResultType(CShakeView view) {
        return view.resultType;
    }

    public static View getResultView11(CShakeView view) {
        return view.resultViews[0];
    }

    public static View getResultView12(CShakeView view) {
        return view.resultViews[1];
    }

    public static View getResultView18(CShakeView view) {
        return view.resultViews[2];
    }

    public static View getResultView19(CShakeView view) {
        return view.resultViews[3];
    }

    public static Animation getShakeAnimation(CShakeView view) {
        return view.shakeAnimation;
    }

    public static View getHintView(CShakeView view) {
        return view.hintView;
    }

    public static SoundPlayer getSoundPlayer(CShakeView view) {
        return view.soundPlayer;
    }

    public static ShakeDetector getShakeDetector(CShakeView view) {
        return view.shakeDetector;
    }

    static final class ShakeLoadTask implements Runnable {
        private final CShakeView view;

        ShakeLoadTask(CShakeView view) {
            this.view = view;
        }

        public void run() {
            try {
                String url = AppConfig.getServerUrl(view.activity, "") + "/action/Shake." + AppConfig.pageExtension + "?ActionID=" + view.activity.actionItem.actionId + AppConfig.getCommonParams(view.activity);
                JSONObject json = new JSONObject(HttpHelper.request(view.activity, url, 0, true, false));
                // getJSONObject throws when StatusInfo is missing, and the catch turns that into a
                // message. A missing result becomes an empty ActionItem instead.
                final ListResult status = new ListResult(json.getJSONObject("StatusInfo"));
                final ActionItem result = new ActionItem(json.optJSONObject("result") == null ? new JSONObject() : json.optJSONObject("result"));
                view.handler.post(new Runnable() {
                    public void run() {
                        view.showResult(status, result);
                    }
                });
            } catch (Exception e) {
                // On failure busy is cleared here on the worker thread; on success it is cleared
                // on the main thread in showResult.
                view.busy = false;
                ActionDispatcher.showMessage(view.activity, String.valueOf(e.getMessage()), null);
            }
        }
    }
}
