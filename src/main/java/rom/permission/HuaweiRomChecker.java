/*
 * Detects a particular ROM by reading the ro.build.version.emui property, and points
 * openPermissionSettings at the system manager's permission screen. A non-empty property value
 * means available. The result is computed on the first isAvailable call and kept in a static field
 * that every instance reuses.
 */
package rom.permission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class HuaweiRomChecker extends RomChecker {

    public static Boolean cachedAvailable;

    @Override
    public Intent resolveIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity");
        // The explicit intent is offered only when an activity resolves it. Otherwise null is
        // returned and the base class falls back to the app-details screen.
        if (canResolve(context, intent)) {
            return intent;
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        if (cachedAvailable == null) {
            cachedAvailable = !TextUtils.isEmpty(getEmuiVersion());
        }
        return cachedAvailable;
    }

    public String getEmuiVersion() {
        return readSystemProperty("ro.build.version.emui", "emui");
    }
}
