/*
 * Reports a notch when the package manager advertises one specific system feature string; any
 * Throwable during the lookup yields false.
 */
package app.notch.impl;

import android.app.Activity;

import app.notch.NotchHandler;

public class OppoNotch implements NotchHandler {
    @Override
    public boolean hasNotch(Activity activity) {
        boolean ret = false;
        try {
            boolean isNotchEnableMT = activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
            ret = isNotchEnableMT;

        } catch (Throwable ignored) {

        }
        return ret;
    }

    @Override
    public void setNotchFullScreen(Activity activity) {

    }
}
