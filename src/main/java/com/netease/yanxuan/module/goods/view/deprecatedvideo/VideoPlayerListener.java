/*
 * Callbacks a video view receives from the player: state, progress and buffering changes, seek
 * completion and errors. It also inherits seek bar events and has setters for the cover image URL
 * and player control.
 */
package com.netease.yanxuan.module.goods.view.deprecatedvideo;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import app.player.PlayerControl;

public interface VideoPlayerListener extends SeekBar.OnSeekBarChangeListener {
    void onPlayStateChanged(int state);

    void onPlayProgressUpdate(int progress);

    void onBufferingUpdate(int progress);

    void setCoverImgUrl(String coverImgUrl);

    void setPlayerListener(PlayerControl player);

    void onSeekComplete(MediaPlayer mp);

    boolean onError(MediaPlayer mp, int what, int extra);
}
