package inspectorapi;

import android.app.Application;

/**
 * What the debug intercept tools need from the app: which interceptions are on, the ports, and
 * how this device is named to the desktop tools.
 */
public interface InterceptConfig {
    boolean isCharlesIntercept();

    boolean isCharlesInterceptMock();

    boolean isChromeIntercept();

    Application application();

    String localIpAddress();

    int serverPort();

    int mockPort();

    int inspectorPort();

    String baseUrl();

    String deviceId();

    String phoneType();

    String manufacturer();
}
