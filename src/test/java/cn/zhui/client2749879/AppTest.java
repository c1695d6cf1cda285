/*
 * Gives every test a fresh stub server, points AppConfig at its URL and stops it afterwards;
 * waitFor and waitForTasks advance the main looper and let background threads run until a test's
 * condition holds.
 */
package cn.zhui.client2749879;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;
import unnamed.AppConfig;

/** Starts the stand-in server for each test and points the app at it. */
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0).start();
        AppConfig.serverUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets background threads work and runs the main looper, its clock and frames, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The 20-second limit is in real time, since replies come from real threads and not from
        // the looper's clock.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Each round moves the main looper's clock on by 10 ms and runs what is due before
            // checking, so even a condition that is already true gets one round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                // The real sleep gives the server and background threads time to reply between
                // rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the AsyncTasks that the screens started with execute(), which run one after another, and runs their results. */
    protected static void waitForTasks() {
        AtomicBoolean done = new AtomicBoolean();
        // SERIAL_EXECUTOR runs tasks one at a time in order, so this marker runs only after every
        // task queued before it; the idle then runs the results they posted.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitFor("the screens' tasks", done::get);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
