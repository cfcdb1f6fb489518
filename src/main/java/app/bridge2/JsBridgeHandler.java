/*
 * Declares a bridge handler: asynchronous actions report through a LogSink, while synchronous ones
 * return a string.
 */
package app.bridge2;

import java.util.Map;

import org.json.JSONObject;

import app.monitor2.AppInfo;

public interface JsBridgeHandler {


    void invokeAsync(String action, String data, LogSink webview);


    String invokeSync(String action, JSONObject data, AppInfo info, Map<String,? extends Object> map);


}
