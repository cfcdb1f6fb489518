package com.qiyukf.nimlib.dc.watcher.foreground;

import android.content.Context;

/**
 * 应用进前后台监听类（兼容性封装）
 * <p></p>
 * 使用者必须通过{@link #init(android.content.Context context)}指定Application Context初始化之后，才能监听到应用部分生命周期事件。
 * 在需要关闭Watcher的时候，需要通过{@link #stop(android.content.Context context)} 停止Watcher。
 */
public class AppForegroundWatcherCompat {

    // 检查sdk版本是否满足条件，当前始终满足
    private static boolean checkSDKVersion() {
        // Always true, so every guard in this class passes and each call goes straight to
        // AppForegroundWatcher.
        return true;
    }

    /**
     * 启动应用前后台监听
     *
     * @param application Application Context
     */
    public static void init(Context application) {
        if (!checkSDKVersion())
            return;
        AppForegroundWatcher.init(application);
    }

    /**
     * 卸载应用前后台监听
     *
     * @param application Application Context
     */
    public static void stop(Context application) {
        // Unlike the other methods, stop delegates without consulting checkSDKVersion.
        AppForegroundWatcher.stop(application);
    }

    /**
     * 判断应用是否在前台
     *
     * @return 返回true，表示应用在前台，否则返回false，应用在后台
     */
    public static boolean isForeground() {
        // When the version check fails, isForeground and isBackground both return false, so
        // neither one is the negation of the other in that case.
        if (!checkSDKVersion())
            return false;
        return AppForegroundWatcher.isForeground();
    }

    /**
     * 判断应用是否在后台
     *
     * @return 返回true，表示应用在后台，否则返回false，应用在前台
     */
    public static boolean isBackground() {
        if (!checkSDKVersion())
            return false;
        return AppForegroundWatcher.isBackground();
    }

    /**
     * 增加应用前后台事件变化的观察者
     *
     * @param o 观察者
     */
    public static void addObserver(Observer o) {
        if (!checkSDKVersion())
            return;
        AppForegroundWatcher.addObserver(o);
    }

    /**
     * 取消应用前后台事件变化的观察者
     *
     * @param o 观察者
     */
    public static void removeObserver(Observer o) {
        if (!checkSDKVersion())
            return;
        AppForegroundWatcher.removeObserver(o);
    }


    /**
     * 应用前后台事件变化的观察者
     */
    public interface Observer {

        /**
         * 当应用进入前台时触发
         */
        void onAppInForeground();

        /**
         * 当应用进入后台时触发
         */
        void onAppInBackground();
    }
}
