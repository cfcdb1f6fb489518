/*
 * Tells whether the device runs Amigo by reading a version property once and caching the answer,
 * and builds the soft manager's main-page intent, which is returned only when canResolve accepts
 * it.
 */
package rom.permission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Amigo: the soft manager.
 */
public class GioneeRomChecker extends RomChecker {

    /**
     * Null until first checked; static, so every instance shares one answer.
     */
    public static Boolean cachedAvailable;

    @Override
    public Intent resolveIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.gionee.softmanager", "com.gionee.softmanager.MainActivity");
        if (canResolve(context, intent)) {
            return intent;
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        if (cachedAvailable == null) {
            cachedAvailable = !TextUtils.isEmpty(getAmigoVersion());
        }
        return cachedAvailable;
    }

    public String getAmigoVersion() {
        return readSystemProperty("ro.gn.sv.version", "amigo");
    }
}
