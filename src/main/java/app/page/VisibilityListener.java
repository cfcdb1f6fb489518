package app.page;

/**
 * Driven by the started Activity count going from 0 to 1 and from 1 to 0.
 */
public interface VisibilityListener {

    /**
     * 当应用由前台到后台，整个应用的所有 activity 都处于 stopped 状态
     */
    void onEnterBackground();

    /**
     * 应用切换到前台后的回调
     */
    void onEnterForeground();
}
