/*
 * Callback for network state changes, given the connection state and a numeric network type.
 */
package app.option;

public interface NetworkChangeListener {
    public void onNetworkChanged(boolean connected, int networkType);
}
