/*
 * Callback contract for list visibility: an item fully entering or leaving the screen and page
 * changes, each with a user-scroll flag, plus last-item and past-the-end events.
 */
package app.playback;

public interface ItemVisibilityListener {
    /**
     * 当元素完全进入屏幕时调用
     * targetPosition: 完全进入屏幕的元素index
     */
    void onItemCompletelyVisible(int targetPosition, boolean userUserScrolls);

    /**
     * 当元素完全退出屏幕时调用
     * targetPosition: 完全退出屏幕的元素index
     */
    void onItemCompletelyInvisible(int targetPosition, boolean userUserScrolls);

    /**
     * 当页面变化时调用
     */
    void onPageChanged(int stopPosition, boolean userUserScrolls);

    //当最后一个元素完全进入屏幕时调用
    void onLastItemCompletelyVisible();

    //用户滑动到最底部时继续尝试滑动
    void onUserTryScrollWhenEnd();
}
