/*
 * Keeps a process-wide set of RestorableData objects, which add themselves when constructed, and
 * stores each one's string under its own key in the preference module named DataRestorer.
 * restoreAll marks the restorer as restored and asks every registered object to reload. Objects
 * built later can catch up through restoreIfReady, which checks that flag. logInit wipes every
 * value saved in the module.
 */
package app.data.restore;

import app.prefs.PreferenceHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * 数据恢复管理类，RestorableData 创建时会注册自身
 * 数据以字符串形式按模块 key 存储
 */

public class DataRestorer {

    public static volatile DataRestorer instance = null;
    public Set<RestorableData> restorables = new HashSet<>();
    public boolean restored = false;

    public static void logInit() {
        PreferenceHelper.clearModule("DataRestorer");
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the synchronized block.
     */
    public static DataRestorer getInstance() {
        if (instance == null) {
            synchronized (DataRestorer.class) {
                if (instance == null) {
                    instance = new DataRestorer();
                }
            }
        }
        return instance;
    }

    public static void logSave(String module, String data) {
        PreferenceHelper.putStringInModule("DataRestorer", module, data);
    }

    public static String loadValue(String module, String defaultValue) {
        return PreferenceHelper.getStringInModule("DataRestorer", module, defaultValue);
    }

    public DataRestorer() {

    }

    public synchronized void register(RestorableData restorable) {
        restorables.add(restorable);
    }

    /**
     * The flag is set before the loop and never reset, so every later restoreIfReady call reloads
     * at once.
     */
    public synchronized void restoreAll() {
        restored = true;
        for (RestorableData restorable : restorables) {
            restorable.restore();
        }
    }
}
