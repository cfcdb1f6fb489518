/*
 * Detects this ROM by reading the ro.vivo.os.version system property. Its permission page is the
 * fixed secure-app component named in the code, or null when that cannot be resolved, so
 * jumpToPermissionPage falls back to app details.
 */
package app.rom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class VivoRomChecker extends RomBase {
    public static Boolean cachedAvailable;

    @Override
    public Intent getPermissionIntent(Context context) {
        // The intent carries both an action and an explicit component; canResolve must find a
        // matching activity for it to be returned.
        Intent intent = new Intent("com.iqoo.secure");
        intent.setClassName("com.iqoo.secure", "com.iqoo.secure.MainActivity");
        if (canResolve(context, intent)) {
            return intent;
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        // Computed once and kept in a static field; an unset property caches false.
        if (cachedAvailable == null) {
            cachedAvailable = !TextUtils.isEmpty(getVivoVersion());
        }
        return cachedAvailable;
    }

    public String getVivoVersion() {
        return getSystemProperty("ro.vivo.os.version", "vivo");
    }
}
