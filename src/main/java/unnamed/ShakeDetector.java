/*
 * Registers for accelerometer events at UI rate between start and stop. It calls the ShakeTask's
 * shake when the length of the acceleration vector exceeds 2.5 g and more than 1000 ms have passed
 * since the last reported shake.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Watches the accelerometer and reports a shake, at most once a second. */
public final class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_ACCELERATION = 2.5f * SensorManager.GRAVITY_EARTH;
    private final SensorManager sensorManager;
    private final ShakeTask task;
    /**
     * Time of the last reported shake in milliseconds; it starts at 0, so the first strong reading
     * is always reported.
     */
    private long lastShake;

    public ShakeDetector(Context context, ShakeTask task) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.task = task;
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = System.currentTimeMillis();
        // Comparing squares avoids a square root. The threshold is about 24.5 m/s², so gravity
        // alone, about 9.8, never reaches it.
        if (x * x + y * y + z * z > SHAKE_ACCELERATION * SHAKE_ACCELERATION && now - lastShake > 1000) {
            lastShake = now;
            task.shake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
