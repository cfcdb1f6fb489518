/*
 * Detects this ROM by reading the ro.build.version.emui system property. Its permission page is
 * the fixed system-manager component named in the code, or null when that component cannot be
 * resolved, which makes jumpToPermissionPage fall back to app details.
 */
package app.rom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class HuaweiRomChecker extends RomBase {
    public static Boolean cachedAvailable;

    @Override
    public Intent getPermissionIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
        if (canResolve(context, intent)) {
            return intent;
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        // Cached in a static field, so the property is read at most once per process; a failed
        // read yields "" and caches false.
        if (cachedAvailable == null) {
            cachedAvailable = !TextUtils.isEmpty(getEmuiVersion());
        }
        return cachedAvailable;
    }

    public String getEmuiVersion() {
        return getSystemProperty("ro.build.version.emui", "emui");
    }
}
