package config;

import inspectorapi.InterceptConfig;

/**
 * The debug intercept servers' settings as the wzptools managers read them, taken from the
 * intercept config the app registers (net.telmelor.NetInterceptSetup).
 */
public class ServerConfig {
    /** The local HTTP server's port (Chrome DevTools page). */
    public int port;
    /** The DevTools websocket (inspector) port. */
    public int chromePort;
    /** The Charles mock server's port. */
    public int charlesPort;
    public boolean isInterceptEnabled;
    public boolean isSyncMode;
    public boolean isChromeEnabled;
    public String ip;
    public String deviceId;
    public String deviceModel;
    public String deviceBrand;
    public String serverUrl;

    public ServerConfig(InterceptConfig config) {
        port = config.serverPort();
        chromePort = config.inspectorPort();
        charlesPort = config.mockPort();
        isInterceptEnabled = config.isCharlesIntercept();
        isSyncMode = config.isCharlesInterceptMock();
        isChromeEnabled = config.isChromeIntercept();
        ip = config.localIpAddress();
        deviceId = config.deviceId();
        deviceModel = config.phoneType();
        deviceBrand = config.manufacturer();
        serverUrl = config.baseUrl();
    }
}
