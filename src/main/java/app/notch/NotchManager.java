/*
 * Picks one NotchHandler for the running device and forwards notch queries and full-screen
 * requests to it. The handler is chosen once, in the constructor, and getInstance lazily creates a
 * shared instance under a class lock. On API 28 and above PNotch is used. Below that, the first
 * RomUtil check that passes picks a class, and when none passes notchImpl stays null.
 */
package app.notch;

import android.app.Activity;
import android.os.Build;

import com.netease.libs.permissioncompat.rom.RomUtil;

import app.notch.impl.FlymeNotch;
import app.notch.impl.MiuiNotch;
import app.notch.impl.OppoNotch;
import app.notch.impl.PNotch;
import app.notch.impl.RomFlagNotch;
import app.notch.impl.VivoNotch;

public class NotchManager {
    public static NotchManager instance;
    public final NotchHandler notchImpl;

    public static NotchManager getInstance() {
        if (instance == null) {
            synchronized (NotchManager.class) {
                if (instance == null) {
                    instance = new NotchManager();
                }
            }
        }
        return instance;
    }

    public final NotchHandler createImpl() {
        NotchHandler handler = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handler = new PNotch();
        } else if (RomUtil.c()) {
            handler = new RomFlagNotch();
        } else if (RomUtil.d()) {
            handler = new MiuiNotch();
        } else if (RomUtil.f()) {
            handler = new OppoNotch();
        } else if (RomUtil.g()) {
            handler = new VivoNotch();
        } else if (RomUtil.e()) {
            handler = new FlymeNotch();
        }
        return handler;
    }

    public boolean checkNotch(Activity activity) {
        // A null handler makes this false, so devices with no matching handler report no notch.
        return notchImpl != null && notchImpl.hasNotch(activity);
    }

    public void applyNotchFullScreen(Activity activity) {
        // The handler is only asked to change the window after it has confirmed a notch, so a null
        // handler or a device without a notch leaves the window untouched.
        if (checkNotch(activity)) {
            notchImpl.setNotchFullScreen(activity);
        }
    }

    public NotchManager() {
        this.notchImpl = createImpl();
    }

}
