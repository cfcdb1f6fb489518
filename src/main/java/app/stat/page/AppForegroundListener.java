/*
 * Callback pair that PageTracker fires when the app enters foreground or background.
 */
package app.stat.page;

public interface AppForegroundListener {

    /**
     * 前后台切换
     */
    void onForeground();

    void onBackground();
}
