/*
 * Base for data that registers itself with DataRestorer when constructed and reloads its saved
 * string under its key.
 */
package app.restore;

import android.text.TextUtils;

public abstract class Restorable {
    public String key;

    public Restorable(String key) {
        this.key = key;
        DataRestorer.getInstance().register(this);
    }

    /**
     * Null or empty stored data is skipped, so onRestored only ever sees non-empty strings.
     */
    public void restore() {
        if (shouldRestore()) {
            String data = DataRestorer.loadData(key, null);
            if (!TextUtils.isEmpty(data)) {
                onRestored(data);
            }
        }
    }

    /**
     * Lets an object created after restoreAll still restore itself; before that call it does
     * nothing.
     */
    public void restoreIfEnabled() {
        if (DataRestorer.getInstance().enabled) {
            restore();
        }
    }

    public abstract boolean shouldRestore();

    public abstract void onRestored(String data);

    public void save(String data) {
        DataRestorer.saveData(key, data);
    }
}
