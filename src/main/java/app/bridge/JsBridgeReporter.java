/*
 * Sends one analytics event per JS bridge command, carrying its url, command name and status code.
 */
package app.bridge;

import java.util.HashMap;
import java.util.Map;

import analytics.EventTracker;

public class JsBridgeReporter {

    public static void reportJsCommand(String url, String jsCommand, int statusCode) {
        // Commands with this name produce no event. A null jsCommand is still reported, because
        // equals is called on the literal.
        if ("YXStatisticRecordEvent".equals(jsCommand)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("command", jsCommand);
        params.put("type", statusCode);
        EventTracker.getInstance().trackWithParams("special_default_js2nrpc", "default", params);
    }

}
