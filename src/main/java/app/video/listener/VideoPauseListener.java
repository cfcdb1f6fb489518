/*
 * Single callback through which a player reports that playback paused.
 */
package app.video.listener;

public interface VideoPauseListener {

    /**
     * 暂停回调
     */
    void onPause();
}
