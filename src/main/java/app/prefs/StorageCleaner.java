/*
 * Wipes three stores: the derived store for module "app_profile" and two stores named exactly.
 */
package app.prefs;

/**
 * 存储清理器
 */
public class StorageCleaner
{
    public static void clearStorage()
    {
        PreferenceHelper.clearModule("app_profile");
        PreferenceHelper.clearPrefs("process_storage");
        PreferenceHelper.clearPrefs("process_storage_update");
    }
}
