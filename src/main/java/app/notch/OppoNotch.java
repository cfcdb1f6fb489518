/*
 * Notch adapter that only detects: isAvailable asks the package manager for a vendor system
 * feature, and apply does nothing.
 */
package app.notch;

import android.app.Activity;

import app.valdeno.RomPermissionAdapter;

public class OppoNotch implements RomPermissionAdapter {
  @Override
  public boolean isAvailable(Activity activity) {
    try {
      // Any throwable from the lookup is treated as no notch.
      return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    } catch (Throwable e){
      // ignore
    }
    return false;
  }

  @Override
  public void apply(Activity activity) {
  }
}
