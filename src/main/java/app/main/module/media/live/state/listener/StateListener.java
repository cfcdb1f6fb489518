package app.main.module.media.live.state.listener;

/**
 * Listener handed to the live player as its loading listener.
 */
public interface StateListener {

    /**
     * Set on the player through setLoadingListener in initLivePlayer.
     */
    void onRefresh();

    void onDismiss();

}
