/*
 * Wraps whatever intercept settings NetInterceptSetup currently holds in a new ServerConfig on
 * each call.
 */
package holder;

import config.ServerConfig;
import inspectorapi.InterceptConfig;
import net.telmelor.NetInterceptSetup;

/**
 * Hands the wzptools managers the current intercept settings.
 */
public final class ServerConfigHolder {

    private ServerConfigHolder() {
    }

    public static ServerConfig getConfig() {
        InterceptConfig config = NetInterceptSetup.Installer.currentConfig();
        // Null whenever currentConfig() returns null, so callers must check.
        return config == null ? null : new ServerConfig(config);
    }
}
