package app.valdeno;

import android.app.Activity;

/**
 * 适配器
 *
 */
public interface RomPermissionAdapter {

    /**
     * 允许使用
     *
     * @param activity activity
     */
    boolean isAvailable(Activity activity);

    /**
     * 设置
     *
     * @param activity activity
     */
    void apply(Activity activity);
}
