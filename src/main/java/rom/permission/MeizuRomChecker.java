/*
 * Tells whether the device runs Flyme by reading a version property once and caching the answer,
 * and builds the intent for the security app's page of this app, which is returned only when
 * canResolve accepts it.
 */
package rom.permission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Flyme: the security app's page for this app.
 */
public class MeizuRomChecker extends RomChecker {

    public static Boolean cachedAvailable;

    @Override
    public Intent resolveIntent(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
        // Names this app's package, so the page opens on this app's entry.
        intent.putExtra("packageName", context.getPackageName());
        if (canResolve(context, intent)) {
            return intent;
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        if (cachedAvailable == null) {
            cachedAvailable = !TextUtils.isEmpty(getFlymeVersion());
        }
        return cachedAvailable;
    }

    public String getFlymeVersion() {
        return readSystemProperty("ro.build.flyme.version", "flyme");
    }
}
