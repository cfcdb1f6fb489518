/*
 * Single-method callback for the player's exit action.
 */
package app.video.listener;

public interface VideoActionListener {
    /**
     * 跳出视频播放器
     */
    void onAction();
}
