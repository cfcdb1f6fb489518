/*
 * Single callback signalling that a guide finished loading.
 */
package app.push.guide.callback;

public interface GuideLoadListener {
    /**
     * Takes no arguments.
     */
    void onLoaded();
}
