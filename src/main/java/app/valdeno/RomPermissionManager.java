/*
 * Lazily creates one shared manager, and that manager picks a vendor-specific adapter once, at
 * construction, through RomUtil checks. handle() applies the adapter to an activity only when an
 * adapter exists and reports itself available for that activity.
 */
package app.valdeno;

import android.app.Activity;
import android.os.Build;

import com.netease.libs.romutil.rom.RomUtil;

import app.notch.AndroidPNotch;
import app.notch.FlymeNotch;
import app.notch.HuaweiAdapter;
import app.notch.MiuiNotch;
import app.notch.OppoNotch;
import app.notch.VivoNotch;

public class RomPermissionManager {
    /**
     * Assigned only inside the synchronized block in getInstance.
     */
    public static RomPermissionManager instance;
    /**
     * Chosen once, when the manager is built, and may be null on devices that match no vendor and
     * run below Android P.
     */
    public final RomPermissionAdapter adapter = createAdapter();

    public static RomPermissionManager getInstance() {
        if (instance == null) {
            synchronized (RomPermissionManager.class) {
                if (instance == null) {
                    instance = new RomPermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Checks run in order and the first match wins. A device that matches no vendor gets the
     * Android P adapter only on API 28 and above, and null otherwise.
     */
    public final RomPermissionAdapter createAdapter() {
        if (RomUtil.isHuawei()) {
            return new HuaweiAdapter();
        } else if (RomUtil.isXiaomi()) {
            return new MiuiNotch();
        } else if (RomUtil.isOppo()) {
            return new OppoNotch();
        } else if (RomUtil.isVivo()) {
            return new VivoNotch();
        } else if (RomUtil.isMeizu()) {
            return new FlymeNotch();
        } else {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new AndroidPNotch() : null;
        }
    }

    public void handle(Activity activity) {
        // A null adapter, or one that reports it is unavailable, makes handle do nothing.
        if (!shouldHandle(activity)) {
            return;
        }
        adapter.apply(activity);
    }

    public boolean shouldHandle(Activity activity) {
        return adapter != null && adapter.isAvailable(activity);
    }

}
