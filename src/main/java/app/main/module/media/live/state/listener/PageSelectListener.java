package app.main.module.media.live.state.listener;

/**
 * Page selection callback handed to the live player
 */
public interface PageSelectListener {

    /**
     * Set on the player through setStatusListener in initLivePlayer.
     */
    void onPageSelected(int position);

}
