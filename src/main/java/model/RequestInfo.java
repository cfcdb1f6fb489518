package model;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One intercepted request as the debug intercept tools see it: its URL, parameters and headers,
 * under an id that pairs it with the response they hand back. Serialised to JSON for the
 * desktop tools.
 */
public class RequestInfo {

    public static final Builder builder = new Builder();

    public String requestId;
    public String url;
    public Map<String, String> queryParams;
    public Map<String, String> bodyParams;
    public Map<String, String> headers;
    public Map<String, String> extraHeaders;

    public static class Builder {
        /** A null map is kept as an empty one; each request gets a new random id. */
        public RequestInfo create(Map<String, String> queryParams, Map<String, String> bodyParams,
                                  Map<String, String> headers, Map<String, String> extraHeaders, String url) {
            RequestInfo info = new RequestInfo();
            info.requestId = UUID.randomUUID().toString();
            info.url = url;
            info.queryParams = queryParams == null ? new HashMap<>() : queryParams;
            info.bodyParams = bodyParams == null ? new HashMap<>() : bodyParams;
            info.headers = headers == null ? new HashMap<>() : headers;
            info.extraHeaders = extraHeaders == null ? new HashMap<>() : extraHeaders;
            return info;
        }
    }
}
