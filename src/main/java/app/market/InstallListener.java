/*
 * A callback pair that reports an install outcome by id, with a message.
 */
package app.market;

public interface InstallListener {
    void onInstallSuccess(int id, String msg);
    void onInstallFailed(int id, String msg);
}
