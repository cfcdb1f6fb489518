package app.notch;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import app.valdeno.RomPermissionAdapter;

/**
 * Huawei's notch: the ROM's HwNotchSizeUtil tells whether the screen has one, and the window's
 * LayoutParamsEx flag lets the content use it.
 */
public class HuaweiAdapter implements RomPermissionAdapter {
  public static final int FLAG_NOTCH_SUPPORT = 0x00010000;

  @Override public boolean isAvailable(Activity activity) {
    try {
      Class<?> util = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
      Method hasNotch = util.getMethod("hasNotchInScreen");
      // Any reflection failure, as on other ROMs, gives false.
      return (boolean) hasNotch.invoke(util);
    } catch (Throwable ignore) {
    }
    return false;
  }

  @Override public void apply(Activity activity) {
    try {
      Window window = activity.getWindow();
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      Class<?> paramsEx = Class.forName("com.huawei.android.view.LayoutParamsEx");
      Constructor<?> constructor = paramsEx.getConstructor(WindowManager.LayoutParams.class);
      Object ex = constructor.newInstance(layoutParams);
      paramsEx.getMethod("addHwFlags", int.class).invoke(ex, FLAG_NOTCH_SUPPORT);
      window.setAttributes(layoutParams);
    } catch (Throwable ignore) {
    }
  }
}
