/*
 * Declares the playback controls a player exposes, from start and seek to state and mode queries.
 */
package app.player.control.listener;

public interface PlayerControl {

    void start();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    boolean isPrepared();

    int getDuration();

    void seekTo(int progress);

    int getCurrentState();

    void setMode(int mode);

    int getCurrentMode();
}
