/*
 * Callback for the outcome of a share, success or failure.
 */
package share4;

public interface ShareListener {

    void onShareSuccess();

    void onShareFailed();
}
