/*
 * Notch adapter that detects a notched device through a vendor feature class loaded by reflection.
 * When applied, it adds one extra bit to the decor view's system UI visibility. Detection also
 * honours a global setting that hides the notch.
 */
package app.notch;

import android.app.Activity;
import android.provider.Settings;
import android.view.Window;

import java.lang.reflect.Field;

import app.valdeno.RomPermissionAdapter;

public class FlymeNotch implements RomPermissionAdapter {
  @Override
  public boolean isAvailable(Activity activity) {
    Window window = activity.getWindow();
    // Despite its name, this holds the reflected notch flag; it stays false if the class or field
    // is missing or unreadable.
    boolean deprecated = false;
    try {
      boolean IS_FRINGE_DEVICE ;
      Class FeatureClass = Class.forName("flyme.config.FlymeFeature");
      Field IS_FRINGE_DEVICE_FIELD = FeatureClass.getDeclaredField("IS_FRINGE_DEVICE");
      // The static field is read with a null receiver; a non-Boolean value counts as no notch.
      if (IS_FRINGE_DEVICE_FIELD.get(null) instanceof Boolean) {
        IS_FRINGE_DEVICE = (Boolean) IS_FRINGE_DEVICE_FIELD.get(null);
      } else {
        IS_FRINGE_DEVICE = false;
      }
      deprecated = IS_FRINGE_DEVICE;
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (Exception ignore) {
    }
    if (deprecated) {
      // The setting defaults to 0 when absent; only the value 1 makes this return false.
      int showNotch = Settings.Global.getInt(window.getContext().getContentResolver(), "mz_fringe_hide", 0);
      boolean isHide = showNotch == 1;
      return !isHide;
    }
    return false;
  }

  @Override
  public void apply(Activity activity) {
    Window window = activity.getWindow();
    int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
    // ORs into the current value so that flags set elsewhere are kept.
    systemUiVisibility |= 0x80;
    window.getDecorView().setSystemUiVisibility(systemUiVisibility);
  }
}
