package app.main.module.media.live.state.listener;

/**
 * A listener for the retry click event
 */
public interface RetryClickListener {
    /**
     * Callers pass an error code along with each retry click.
     */
    void onRetryClick(int errorCode);
}
