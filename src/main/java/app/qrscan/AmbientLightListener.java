/*
 * Turns the camera torch on and off from ambient light readings, but only when the front-light
 * preference is AUTO. enable() stores the CameraManager, reads the preference and registers this
 * object for the default light sensor; the sensor then calls onSensorChanged(), which switches the
 * torch through that stored manager. disable() unregisters and drops both references, so enable()
 * must come first for readings to arrive.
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

public final class AmbientLightListener implements SensorEventListener {
    public final Context context;
    public Sensor lightSensor;
    public CameraManager callback;

    public AmbientLightListener(Context context) {
        this.context = context;
    }

    public void enable(CameraManager cameraManager) {
        this.callback = cameraManager;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        FrontLightMode mode = FrontLightMode.readPref(prefs);
        FrontLightMode autoMode = FrontLightMode.AUTO;
        if (mode == autoMode) {
            // If the device has no light sensor, nothing is registered, lightSensor stays null and
            // disable() later does nothing.
            SensorManager sensorManager = (SensorManager)this.context.getSystemService("sensor");
            // 5 is the light sensor type
            this.lightSensor = sensorManager.getDefaultSensor(5);
            if (this.lightSensor != null) {
                // The last argument 3 is the SensorManager delay constant for the normal rate.
                sensorManager.registerListener(this, this.lightSensor, 3);
            }
        }
    }

    public void disable() {
        if (this.lightSensor != null) {
            SensorManager sensorManager = (SensorManager)this.context.getSystemService("sensor");
            sensorManager.unregisterListener(this);
            this.callback = null;
            this.lightSensor = null;
        }
    }

    // Switches the torch on in the dark and off again in bright light.
    @Override
    public void onSensorChanged(SensorEvent event) {
        float lux = event.values[0];
        // The field is read once into a local, so the null check and the setTorch call use the
        // same reference even if disable() clears the field meanwhile.
        CameraManager callback = this.callback;
        if (callback != null) {
            // The gap between 45 and 450 lux leaves the torch as it is, so readings that hover
            // near one threshold do not make it flicker; at 200 lux neither branch runs.
            if (lux <= 45.0F) {
                callback.setTorch(true);
            } else if (lux >= 450.0F) {
                callback.setTorch(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
