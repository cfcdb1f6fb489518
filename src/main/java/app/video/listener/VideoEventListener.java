/*
 * Callbacks for back presses, playback completion and player errors.
 */
package app.video.listener;

public interface VideoEventListener {

    /**
     * 返回键
     */
    void onBack();

    /**
     * 播放器事件
     */
    void onComplete();

    /**
     * 播放器错误
     */
    void onError();
}
