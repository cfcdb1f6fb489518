/*
 * Detects a particular ROM from the ro.smartisan.version property, caching the answer in a static
 * field shared by every instance. No ROM-specific screen is offered, so openPermissionSettings
 * falls back to the app-details settings.
 */
package rom.permission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class SmartisanRomChecker extends RomChecker {

    public static Boolean cachedAvailable;

    @Override
    public boolean isAvailable() {
        if (cachedAvailable == null) {
            cachedAvailable = !TextUtils.isEmpty(getSmartisanVersion());
        }
        return cachedAvailable;
    }

    @Override
    public Intent resolveIntent(Context context) {

        return null;
    }

    public String getSmartisanVersion() {
        return readSystemProperty("ro.smartisan.version", "smartisanos");
    }
}
