/*
 * Keeps a process-wide registry of Restorable objects, plus a preference module named
 * "DataRestorer" where they save and load strings by key. Calling restoreAll sets the enabled flag
 * and restores every object registered so far. Objects created afterwards rely on restoreIfEnabled
 * to catch up.
 */
package app.restore;

import java.util.HashSet;
import java.util.Set;

import app.setting.PrefsUtils;

public class DataRestorer {
    public static volatile DataRestorer instance;
    public Set<Restorable> restorables = new HashSet<>();
    public boolean enabled = false;

    /**
     * Uses double-checked locking; the volatile field keeps another thread from seeing a
     * half-built instance.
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

    public static void clearLog() {
        PrefsUtils.clearModule("DataRestorer");
    }

    public static void saveData(String key, String data) {
        PrefsUtils.putModuleString("DataRestorer", key, data);
    }

    public static String loadData(String key, String defVal) {
        return PrefsUtils.getModuleString("DataRestorer", key, defVal);
    }

    public synchronized void register(Restorable restorable) {
        restorables.add(restorable);
    }

    public synchronized void restoreAll() {
        enabled = true;
        for (Restorable restorable : restorables) {
            restorable.restore();
        }
    }
}
