/*
 * Overlay callbacks: onShow as expansion starts, close as collapse starts, onHide after dismiss
 * ends.
 */
package app.home.recommend.latest;

public interface LatestContentListener {
    void close();

    void onHide();

    void onShow();
}
