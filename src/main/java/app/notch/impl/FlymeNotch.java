/*
 * Detects a notch through a reflected static boolean constant and, for full-screen use, adds a
 * system UI visibility bit to the decor view. hasNotch returns true only when that constant is
 * true and the global setting read below is not 1.
 */
package app.notch.impl;

import android.app.Activity;
import android.provider.Settings;
import android.view.Window;

import java.lang.reflect.Field;

import app.notch.NotchHandler;

public class FlymeNotch implements NotchHandler {
    @Override
    public boolean hasNotch(Activity activity) {
        Window window = activity.getWindow();
        boolean isFringeDevice = false;
        try {
            Class clazz = Class.forName("flyme.config.FlymeFeature");
            Field field = clazz.getDeclaredField("IS_FRINGE_DEVICE");
            // A missing class or field, or a value that is not a Boolean, leaves isFringeDevice
            // false; the field is static, so it is read with a null receiver.
            if (field.get(null) instanceof Boolean) {
                isFringeDevice = (boolean) field.get(null);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        // A missing setting defaults to 0, so only an explicit value of 1 turns the result false.
        return isFringeDevice && Settings.Global.getInt(window.getContext().getContentResolver(),
                "mz_fringe_hide", 0) != 1;
    }

    @Override
    public void setNotchFullScreen(Activity activity) {
        Window window = activity.getWindow();
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        // OR keeps every visibility flag already set and only adds this bit.
        systemUiVisibility |= 0x00000080;
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
    }
}
