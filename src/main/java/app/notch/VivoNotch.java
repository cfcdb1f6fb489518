/*
 * Notch adapter that only detects, by reflectively calling a vendor FtFeature.isFeatureSupport on
 * a fresh instance with the argument 32; apply does nothing.
 */
package app.notch;

import android.app.Activity;

import java.lang.reflect.Method;

import app.valdeno.RomPermissionAdapter;

public class VivoNotch implements RomPermissionAdapter {
  @Override
  public boolean isAvailable(Activity activity) {
    boolean result = false;
    try {
      Class<?> cls = Class.forName("android.util.FtFeature");
      if (cls != null) {
        Method method = cls.getMethod("isFeatureSupport", new Class[] {Integer.TYPE});
        if (method != null) {
          // A missing class, a missing method or a failed invocation lands in the catch and gives
          // false.
          result = (boolean) method.invoke(cls.newInstance(), new Object[] {Integer.valueOf(32)});
        }
      }
    } catch (Exception e) {
      result = false;
    }
    return result;
  }

  @Override
  public void apply(Activity activity) {
  }
}
