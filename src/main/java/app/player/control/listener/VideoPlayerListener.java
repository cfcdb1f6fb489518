/*
 * Defines the callbacks a video player view receives for buffering, seeking, errors, progress and
 * state changes. Because it extends SeekBar's change listener, the same object also handles seek
 * bar drags, and setPlayerControl hands it the PlayerControl it drives.
 */
package app.player.control.listener;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public interface VideoPlayerListener extends SeekBar.OnSeekBarChangeListener {

    // video player call;

    void onBufferingUpdate(int percent);
    void onSeekComplete(MediaPlayer mp);
    boolean onError(MediaPlayer mp, int what, int extra);
    void setCoverImgUrl(String coverImgUrl);

    // video progress information;
    void onPlayProgressUpdate(int position);
    void setSeekProgress(int position);

    // video control;
    void setPlayerControl(PlayerControl playerControl);
    void onPlayStateChanged(int state);

    boolean isPlayerReady();
}
