/*
 * Base for ROM-specific checks: subclasses report whether the device runs their ROM and may offer
 * a vendor permission screen. jumpToPermissionPage tries that screen first and falls back to the
 * standard app-details settings page. Each launch goes through startSafely, which first checks
 * that the intent resolves to an activity. getSystemProperty supports the subclasses' detection by
 * reading build properties.
 */
package app.rom;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.logging.LogFacade;

public abstract class RomBase {
    public abstract boolean isAvailable();

    public abstract Intent getPermissionIntent(Context context);

    /**
     * True when at least one activity matches the intent, limited by MATCH_DEFAULT_ONLY to
     * activities that accept the default category.
     */
    public static boolean canResolve(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Returns true only when the intent resolved and startActivity did not throw. An unresolved
     * intent is logged at info level. A SecurityException returns false without logging, and any
     * other exception is logged before returning false.
     */
    public static boolean startSafely(Context context, Intent intent) {
        if (canResolve(context, intent)) {
            try {
                // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity; setFlags
                // replaces any flags already set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } catch (SecurityException e) {
                return false;
            } catch (Exception e) {
                LogFacade.exception("RomBase startSafely", e);
                return false;
            }
        }
        LogFacade.info("RomBase", new StringBuilder("Intent is not available! ").append(intent).toString());
        return false;
    }

    /**
     * Reads a system property through reflection on android.os.SystemProperties; romName only labels
     * the log lines. Returns "" when the property is unset, empty or the lookup fails, never null.
     */
    public String getSystemProperty(String key, String romName) {
        Class cls = null;
        String value = "";
        try {
            cls = Class.forName("android.os.SystemProperties");
            // The Class object is passed as the receiver, which reflection ignores for a static
            // method such as SystemProperties.get(String).
            value = (String) cls.getDeclaredMethod("get", new Class[]{String.class}).invoke(cls, new Object[]{key});
            LogFacade.info("RomBase", new StringBuilder(String.valueOf(romName)).append(" version is:").append(value).toString());
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (ClassNotFoundException e) {
            LogFacade.error("RomBase", new StringBuilder(String.valueOf(romName)).append(" getVersion wrong, ClassNotFoundException").toString());
        } catch (LinkageError e) {
            LogFacade.error("RomBase", new StringBuilder(String.valueOf(romName)).append(" getVersion wrong, LinkageError").toString());
        } catch (NoSuchMethodException e) {
            LogFacade.error("RomBase", new StringBuilder(String.valueOf(romName)).append(" getVersion wrong, NoSuchMethodException").toString());
        } catch (NullPointerException e) {
            LogFacade.error("RomBase", new StringBuilder(String.valueOf(romName)).append(" getVersion wrong, NullPointerException").toString());
        } catch (Exception e) {
            LogFacade.error("RomBase", new StringBuilder(String.valueOf(romName)).append(" getVersion wrong").toString());
        }
        return "";
    }

    public boolean jumpToPermissionPage(Context context) {
        // started stays false when there is no vendor intent, so the fallback below runs in that
        // case as well as when the vendor launch fails.
        boolean started = false;
        Intent permissionIntent = getPermissionIntent(context);
        if (permissionIntent != null) {
            started = startSafely(context, permissionIntent);
        }
        if (!started) {
            permissionIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Builds a URI of the form package:<this app's package name>, which the app-details
            // settings action needs in order to open this app's page.
            permissionIntent.setData(Uri.fromParts("package", context
                    .getPackageName(), null));
            started = startSafely(context, permissionIntent);
        }
        return started;
    }
}
