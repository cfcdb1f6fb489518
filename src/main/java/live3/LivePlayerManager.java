/*
 * Holds the one LivePlayer shared by the live room and the floating window. Each method checks the
 * player for null, so calls before setPlayer or after release return 0, null or false or do
 * nothing.
 */
package live3;

import android.view.SurfaceView;

import com.netease.yanxuan.module.live.player.LivePlayer;

/**
 * 直播间播放器管理
 */

public final class LivePlayerManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public volatile static LivePlayerManager instance;

    public LivePlayer player;

    public static LivePlayerManager getInstance() {
        if (instance == null) {
            synchronized (LivePlayerManager.class) {
                if (instance == null) {
                    instance = new LivePlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * The player is destroyed, then the reference is dropped, so getPosition returns 0 and
     * isPlaying returns false until setPlayer is called again.
     */
    public void release() {
        if (player != null) {
            player.destroy();
        }

        player = null;
    }

    public long getPosition() {
        // The live id doubles as the room id that FloatingLiveWindow opens and tracks; 0 means no
        // player.
        return player != null ? player.getLiveId() : 0;
    }

    public LivePlayer getPlayer() {
        return player;
    }

    public SurfaceView getSurfaceView() {
        return player != null ? player.getSurfaceView() : null;
    }

    public boolean isPlaying() {
        // True only when both the wrapper and its inner player exist and the player state equals
        // 3.
        return player != null && player.getPlayer() != null && player.getPlayerState() == 3;
    }

    public void pausePlayback() {
        if (player != null) {
            player.notifyAppBackground();
        }
    }

    public void resumePlayback() {
        if (player != null) {
            player.prepareAndPlay();
        }
    }

    /**
     * Returns whether the mute change reached an inner player; false means nothing changed.
     */
    public boolean setMuted(boolean muted) {
        if (player != null && player.getPlayer() != null) {
            player.getPlayer().setMute(muted);
            return true;
        }
        return false;
    }

    public void setPlayer(LivePlayer p) {
        this.player = p;
    }

    public void clearHook() {
    }

    /**
     * Same as setMuted(false), with its result ignored.
     */
    public void unmute() {
        setMuted(false);
    }


}
