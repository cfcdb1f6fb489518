/*
 * Notch adapter for Android P and later. It reports itself available on every device and, when
 * applied, updates the window's cutout layout attributes and lets content lay out behind the
 * system bars.
 */
package app.notch;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import app.valdeno.RomPermissionAdapter;

/**
 * Notch support through the Android P display cutout mode
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public class AndroidPNotch implements RomPermissionAdapter {

  @Override
  public boolean isAvailable(Activity activity) {
    // There is no device check here; the @RequiresApi annotation leaves the API-level gate to
    // callers.
    return true;
  }

  @Override
  public void apply(Activity activity) {
    Window window = activity.getWindow();
    WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();

    com.huawei.updatesdk.a.a.d.i.f.a(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    // The attributes object is edited in place, so it must be written back for the window to take
    // the change.
    window.setAttributes(layoutParams);

    View decorView = window.getDecorView();
    // Replaces the whole visibility value with these two flags, clearing any set before.
    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
  }
}
