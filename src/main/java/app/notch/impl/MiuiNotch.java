/*
 * Detects a notch by reading an integer system property through the hidden SystemProperties class.
 * For full-screen layout it reflectively adds extra window flags.
 */
package app.notch.impl;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Method;

import app.notch.NotchHandler;

public class MiuiNotch implements NotchHandler {

    @Override
    public boolean hasNotch(Activity activity) {
        boolean ret = false;
        try {
            // Any reflection failure, including on builds without these hidden methods, is
            // swallowed here and yields false.
            ret = isNotchEnable();
        } catch (Throwable ignored) {
        }
        return ret;
    }

    private boolean isNotchEnable() throws Exception {
        Class SystemProperties = Class.forName("android.os.SystemProperties");
        Method getInt = SystemProperties.getMethod("getInt", new Class[]{String.class, int.class});
        // The property defaults to 0, so only a value of exactly 1 reports a notch.
        return (int) getInt.invoke(null, new Object[]{"ro.miui.notch", Integer.valueOf(0)}) == 1;
    }

    @Override
    public void setNotchFullScreen(Activity activity) {
        try {
            MIUINotch(activity);
        } catch (Exception ignored) {
        }

    }

    private void MIUINotch(Activity activity) throws Exception {
        Method addExtraFlags = Window.class.getMethod(
                "addExtraFlags",
                new Class[]{int.class});
        // The three flag bits are ORed into one argument, so a single call adds all of them.
        addExtraFlags.invoke(
                activity.getWindow(),
                new Object[]{Integer.valueOf(256 | 512 | 1024)});
    }
}
