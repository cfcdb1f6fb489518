/*
 * Contract for a media player: prepare/release lifecycle, playback, seeking, muting, and mode,
 * state and duration queries.
 */
package app.player;

public interface PlayerControl {

    void prepare();

    void release();

    void setMode(int mode);

    boolean isFullScreen();

    int getCurrentMode();

    int getCurrentState();

    int getDuration();


    boolean isPlaying();

    void pause();

    void seekTo(int pos);

    void start();

    void mute();

    void unmute();

}
