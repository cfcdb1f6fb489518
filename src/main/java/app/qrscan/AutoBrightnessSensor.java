/*
 * Switches the camera torch on in dark surroundings and off in bright ones from the ambient light
 * sensor, but only while the front-light preference is AUTO. start stores the camera manager and
 * registers for light readings; stop unregisters and drops it, and it must be called to end the
 * readings.
 */
package app.qrscan;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.netease.htqrcode.camera.FrontLightMode;

import app.qrscan.camera.CameraManager;

public final class AutoBrightnessSensor implements SensorEventListener {
    public final Context context;
    public Sensor lightSensor;
    public CameraManager cameraManager;

    public AutoBrightnessSensor(Context context) {
        this.context = context;
    }

    public void start(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        FrontLightMode frontLightMode = FrontLightMode.fromPreferences(prefs);
        // With any other preference mode, or on a device without a light sensor, nothing is
        // registered and the torch is left alone.
        if (frontLightMode == FrontLightMode.AUTO) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor != null) {
                sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stop() {
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            cameraManager = null;
            lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float ambientLightLux = sensorEvent.values[0];
        if (cameraManager != null) {
            // The wide gap between the two thresholds keeps the torch steady: once it is on in the
            // dark, a reading of 100 lux keeps it on, and it switches off only at 450 lux or more.
            if (ambientLightLux <= 45.0F) {
                cameraManager.setTorch(true);
            } else if (ambientLightLux >= 450.0F) {
                cameraManager.setTorch(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
