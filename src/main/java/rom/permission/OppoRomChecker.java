/*
 * Tells whether the device runs ColorOS by reading a version property once and caching the answer,
 * and builds the intent for the safe center's permission manager, which is returned only when
 * canResolve accepts it.
 */
package rom.permission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * ColorOS: the safe center's permission manager.
 */
public class OppoRomChecker extends RomChecker {

    public static Boolean cachedAvailable;

    @Override
    public Intent resolveIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.coloros.safecenter",
                "com.coloros.safecenter.permission.PermissionManagerActivity");
        if (canResolve(context, intent)) {
            return intent;
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        // Checked once: later calls return the cached answer.
        if (cachedAvailable == null) {
            cachedAvailable = !TextUtils.isEmpty(getColorOsVersion());
        }
        return cachedAvailable;
    }

    public String getColorOsVersion() {
        return readSystemProperty("ro.build.version.opporom", "coloros");
    }
}
