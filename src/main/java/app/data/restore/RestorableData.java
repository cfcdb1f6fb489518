/*
 * Base for a piece of state that saves itself as one string and reloads it later: the constructor
 * registers the object with the DataRestorer singleton, save writes under key, and restore reads
 * the value back and hands it to onRestored only when canRestore allows it and the value is
 * non-empty.
 */
package app.data.restore;

import android.text.TextUtils;

/**
 * 基类
 * 如果需要实现restore的话，需要继承此类
 */

public abstract class RestorableData {

    public String key;

    /**
     * Objects built with the same key read and write the same stored value.
     */
    public RestorableData(String key) {
        this.key = key;
        DataRestorer.getInstance().register(this);
    }

    public void restore() {
        if (canRestore()) {
            String value = DataRestorer.loadValue(key, null);
            // A missing entry comes back as null; both null and empty strings skip onRestored.
            if (!TextUtils.isEmpty(value)) {
                onRestored(value);
            }
        }
    }

    /**
     * 若已执行过整体恢复，则主动恢复本模块的数据
     */

    public void restoreIfReady() {
        if (DataRestorer.getInstance().restored) {
            restore();
        }
    }

    /**
     * 使用者需要主动调用此方法进行存储
     * @param value 待存储的数据
     */

    public void save(String value) {
        DataRestorer.logSave(key, value);
    }

    /**
     * 是否允许恢复数据
     * @return 允许恢复时返回true
     */

    public abstract boolean canRestore();

    /**
     * 当存储的数据存在且不为空时
     * 就会回调此方法
     * @param value 被保存的数据
     */

    public abstract void onRestored(String value);

}
