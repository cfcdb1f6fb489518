/*
 * Notch adapter that works entirely through reflection. It reads a vendor system property through
 * the hidden SystemProperties class, and when applied it calls the hidden Window.addExtraFlags
 * with a combined flag value.
 */
package app.notch;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Method;

import app.valdeno.RomPermissionAdapter;

public class MiuiNotch implements RomPermissionAdapter{
  @Override public boolean isAvailable(Activity activity) {
    try {
      Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
      Method getInt = SystemProperties.getMethod("getInt", String.class, int.class);
      // The default of 0 means a missing property reads as no notch; any reflection failure also
      // returns false.
      return (int) getInt.invoke(null, "ro.miui.notch", 0) == 1;
    } catch (Throwable ignore) {
    }
    return false;
  }

  @Override public void apply(Activity activity) {
    try {
      Window win = activity.getWindow();
      Class FLAG_NOTCH_SUPPORT_CLASS = Window.class;
      Method addExtraFlags = FLAG_NOTCH_SUPPORT_CLASS.getMethod("addExtraFlags", Integer.TYPE);
      // Reflection failures are swallowed, so apply does nothing on windows that lack this method.
      addExtraFlags.invoke(win, 256 | 1024 | 512);
    } catch (Exception ignore) {
    }
  }
}
