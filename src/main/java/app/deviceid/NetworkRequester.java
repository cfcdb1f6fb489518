/*
 * Sends a request through HttpUtils with mode 1 and wraps the response text as a result with
 * status 200. headers must be a HashMap or null, because it is cast to one.
 */
package app.deviceid;

import java.util.HashMap;
import java.util.Map;

import http.HttpUtils;
import response.HttpResult;

public class NetworkRequester {

    public HttpResult request(String url, byte[] body, Map<String, String> headers) throws Exception {
        String result = HttpUtils.send(1, url, (HashMap<String, String>) headers,body);
        // The status is fixed at 200, and the text is turned into bytes with the platform default
        // charset.
        return new HttpResult(200, result.getBytes());
    }
}
