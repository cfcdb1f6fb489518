/*
 * Listens to the linear-acceleration sensor and calls onShake when two consecutive readings differ
 * moderately and the newer one has a negative component. onShake fires at most once every 2
 * seconds. start and stop register and unregister the listener. Each event compares a cloned copy
 * of its values with the previous reading.
 */
package app.picker.gallery;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

/**
 * 功能：摇一摇
 */

public class ShakeDetector implements SensorEventListener {

    public SensorManager sensorManager;
    public Sensor sensor;

    public ShakeListener listener;
    public float[] lastValues = new float[3];
    public long lastShakeTime;

    public ShakeDetector(@NonNull Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        }
    }

    public void start() {
        if (sensorManager != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, sensor);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null || event.sensor == null) {
            return;
        }

        if (event.sensor.getType() != Sensor.TYPE_LINEAR_ACCELERATION) {
            return;
        }

        // The event's values array is copied because the framework may reuse the event object.
        float[] values = event.values.clone();
        if (lastValues != null && isSteady(lastValues, values) && listener != null) {
            long current = System.currentTimeMillis();
            // For example, triggers at 1000 ms and 2500 ms are 1500 ms apart, so the second is
            // ignored.
            if ( current - lastShakeTime > 2000) {
                this.lastShakeTime = current;
                listener.onShake();
            }
        }
        // The previous reading is replaced on every event, whether or not a shake fired.
        lastValues = values;
    }

    public final boolean hasDownwardMotion(float[] values) {
        for (float v : values) {
            // True when any axis reads -0.15 or lower.
            if ( Math.abs(v) >= 0.15 && v < 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean isSteady(float[] lastValues,  float[] values) {
        if (lastValues == null || values == null || lastValues.length != values.length) {
            // Null or mismatched arrays return true, which also counts toward a shake.
            return true;
        }
        float total = 0;
        for (int i = 0; i < lastValues.length; i++) {
            // Sums squared per-axis differences. For example, from (0,0,0) to (0,-0.3,0) the
            // distance is 0.3, within 0.15..0.5, with a downward axis, so the result is true.
            total += (lastValues[i] - values[i]) * (lastValues[i] - values[i]);
        }
        double dis = Math.sqrt(total);

        // 变化幅度须在 0.15~0.5 之间，且有负向分量
        if ( dis > 0.5 || dis < 0.15 || !hasDownwardMotion(values) ) {
            return false;
        }
        return true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface ShakeListener {
        void onShake();
    }
}
