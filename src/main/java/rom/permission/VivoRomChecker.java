/*
 * Detects a particular ROM from the ro.vivo.os.version property, caching the answer in a static
 * field shared by every instance. It offers that ROM's security app as the permission screen when
 * an activity resolves the intent.
 */
package rom.permission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class VivoRomChecker extends RomChecker {

    public static Boolean cachedAvailable;

    @Override
    public Intent resolveIntent(Context context) {
        // The intent carries both the action com.iqoo.secure and an explicit class, so both must
        // match when it is resolved.
        Intent intent = new Intent("com.iqoo.secure");
        intent.setClassName("com.iqoo.secure",
                "com.iqoo.secure.MainActivity");
        if (canResolve(context, intent)) {
            return intent;
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        if (cachedAvailable == null) {
            cachedAvailable = !TextUtils.isEmpty(getVivoVersion());
        }
        return cachedAvailable;
    }

    public String getVivoVersion() {
        return readSystemProperty("ro.vivo.os.version", "vivo");
    }
}
