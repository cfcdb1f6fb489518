/*
 * Tells whether the device runs MIUI by reading a version property once and caching the answer,
 * and builds the intent for the security center's permission editor, which is returned only when
 * canResolve accepts it.
 */
package rom.permission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * MIUI: the security center's permission editor for this app.
 */
public class XiaomiRomChecker extends RomChecker {

    public static Boolean cachedAvailable;

    @Override
    public Intent resolveIntent(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity");
        // Carries this app's package name, so the editor shows this app's permissions.
        intent.putExtra("extra_pkgname", context.getPackageName());
        if (canResolve(context, intent)) {
            return intent;
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        if (cachedAvailable == null) {
            cachedAvailable = !TextUtils.isEmpty(getMiuiVersion());
        }
        return cachedAvailable;
    }

    public String getMiuiVersion() {
        return readSystemProperty("ro.miui.ui.version.name", "miui");
    }
}
