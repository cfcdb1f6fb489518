/*
 * Asks a hidden feature class, loaded by reflection, whether the feature with one integer code is
 * supported, and reports that as the notch state.
 */
package app.notch.impl;

import android.app.Activity;

import java.lang.reflect.Method;

import app.notch.NotchHandler;

public class VivoNotch implements NotchHandler {

    @Override
    public boolean hasNotch(Activity activity) {
        return isNotchEnable();
    }

    private static boolean isNotchEnable() {
        boolean ret = false;
        try {
            Class FtFeature = Class.forName("android.util.FtFeature");
            Method method = FtFeature.getMethod("isFeatureSupport", new Class[]{int.class});
            // isFeatureSupport is called on a fresh instance; any exception, such as the class
            // being absent, leaves ret false.
            ret = (boolean) method.invoke(FtFeature.newInstance(), new Object[]{Integer.valueOf(32)});
        } catch (Exception e) {

        }
        return ret;
    }

    @Override
    public void setNotchFullScreen(Activity activity) {

    }
}
