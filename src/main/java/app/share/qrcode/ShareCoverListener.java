/*
 * Notifies when a poster share starts and ends, with success.
 */
package app.share.qrcode;

public interface ShareCoverListener {

    void onShareStart();

    void onShareResult(boolean status);

}
