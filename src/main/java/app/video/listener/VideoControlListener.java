package app.video.listener;

/**
 * playerState, orientation and type are integer codes set by the player. position has meaning only
 * for seek events.
 */
public interface VideoControlListener {

    /**
     * 播放状态变化
     * @param playerState 播放状态
     * @param loading 是否正在loading
     */
    void onPlayStateChanged(int playerState, boolean loading);

    /**
     * 全屏切换事件回调
     * @param orientation 全屏的类型
     * @param isFull 是否是全屏播放
     */
    void onFullscreenChanged(int orientation, boolean isFull);

    /**
     * 触控事件
     * @param type 事件类型
     * @param position seek事件的时候代表current position
     */
    void onSeek(int type, int position);
}
