/*
 * Callback for connectivity changes, giving connection state and type.
 */
package push;

public interface NetworkChangeListener {

    void onNetworkChanged(boolean isConnected, int type);
}
