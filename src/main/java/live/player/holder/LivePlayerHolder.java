/*
 * Process-wide holder for the one current LivePlayer, so other code can reach, mute, retry or
 * release it without keeping its own reference. Its methods check for an empty holder: release and
 * the forwarding calls then do nothing, getLiveId gives 0, getSurfaceView gives null and isPlaying
 * gives false.
 */
package live.player.holder;

import android.view.SurfaceView;

import app.live.state.LivePlayer;

public final class LivePlayerHolder {
    public static volatile LivePlayerHolder instance;

    public LivePlayer player;

    /**
     * Double-checked locking: the volatile field is read once into a local, and the lock is taken
     * only while no instance exists yet.
     */
    public static LivePlayerHolder getInstance() {
        LivePlayerHolder local = instance;
        if (null == local) {
            synchronized (LivePlayerHolder.class) {
                local = instance;
                if (null == local) {
                    instance = local = new LivePlayerHolder();
                }
            }
        }
        return local;
    }

    /**
     * Destroys the held player, which reports its statistics, and clears the slot; setPlayer, by
     * contrast, replaces a player without destroying it.
     */
    public void release() {
        if (player != null) {
            player.destroy();
        }
        player = null;
    }

    public long getLiveId() {
        return player != null ? player.getLiveId() : 0L;
    }

    public LivePlayer getPlayer() {
        return player;
    }

    public SurfaceView getSurfaceView() {
        return player != null ? player.getSurfaceView() : null;
    }

    public boolean isPlaying() {
        return player != null && player.getPlayer() != null && player.getState() == 3;
    }

    public void mute() {
        setMute(true);
    }

    public void onAppBackground() {
        if (player != null) {
            player.onAppBackground();
        }
    }

    public void retryPrepare() {
        if (player != null) {
            player.retryPrepare();
        }
    }

    public void setPlayer(LivePlayer player) {
        this.player = player;
    }

    /**
     * Returns false, changing nothing, when no player or inner AliPlayer is present.
     */
    public boolean setMute(boolean value) {
        if (player != null && player.getPlayer() != null) {
            player.getPlayer().setMute(value);
            return true;
        }
        return false;
    }

    public void unmute() {
        setMute(false);
    }
}
