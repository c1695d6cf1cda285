/*
 * Streams the url of the ActionItem extra through a MediaPlayer that is prepared asynchronously,
 * and MediaPrepareListener is told when it is ready. The play button, seek bar and close button
 * each get a listener that holds this activity. Those helpers reach the player, the views, the
 * main handler and the single-thread scheduler through the static getters. onDestroy stops the
 * scheduler and releases the player, and formatTime turns a millisecond position into minutes and
 * seconds.
 */
package cn.zhui.client2749879;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.ClosePlayerListener;
import unnamed.MediaPrepareListener;
import unnamed.PlayPauseClickListener;
import unnamed.SeekChangeListener;

/** Plays the action's media address: buffering, then play with a position bar updated every second. */
public class MediaPlayerActivity extends Activity {
    private MediaPlayer player;
    private View loadingView;
    private TextView timeView;
    private TextView titleView;
    private ImageView playButton;
    private SeekBar seekBar;
    /**
     * Created during construction on the main thread and bound to its looper, so runnables posted
     * from the scheduler thread run where views may be changed.
     */
    private final Handler handler = new Handler();
    /**
     * A single thread, so scheduled updates never run at the same time as each other.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        loadingView = findViewById(R.id.media_loading);
        timeView = findViewById(R.id.media_time);
        titleView = findViewById(R.id.media_title);
        playButton = findViewById(R.id.media_play);
        seekBar = findViewById(R.id.media_seek);
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekChangeListener(this));
        findViewById(R.id.media_close).setOnClickListener(new ClosePlayerListener(this));

        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPrepareListener(this));
        try {
            player.setDataSource(item.url);
            // prepareAsync returns at once, so playback has to wait for the prepared callback.
            player.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.media_error) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The scheduler is stopped before the player is released, so no new scheduled update
        // starts against a released player.
        scheduler.shutdownNow();
        player.release();
        super.onDestroy();
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
        return activity.player;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTimeView(MediaPlayerActivity activity) {
        return activity.timeView;
    }

    public static TextView getTitleView(MediaPlayerActivity activity) {
        return activity.titleView;
    }

    public static ImageView getPlayButton(MediaPlayerActivity activity) {
        return activity.playButton;
    }

    public static SeekBar getSeekBar(MediaPlayerActivity activity) {
        return activity.seekBar;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }

    /** Milliseconds as "mm:ss". */
    public static String formatTime(int ms) {
        // Minutes are not capped at 60. For example, 65000 ms gives 01:05, and 3725000 ms gives
        // 62:05.
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
