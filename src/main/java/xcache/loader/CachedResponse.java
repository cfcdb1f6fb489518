/*
 * Bundles a cached body stream with its multi-valued headers and response info. getHeaders
 * converts the stored multi-valued map to single string values through HeaderUtils on every call.
 */
package xcache.loader;

import com.netease.yanxuan.common.talnolor.view.yxwebview.cache.preload.ResponseInfo;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import app.xcache.HeaderUtils;

public class CachedResponse {
    public final InputStream stream;
    public final Map<String, List<String>> headers;
    public final ResponseInfo info;

    public CachedResponse(InputStream stream, Map<String, List<String>> headers, ResponseInfo info) {
        this.stream = stream;
        this.headers = headers;
        this.info = info;
    }

    public InputStream getStream() {
        return stream;
    }

    public Map<String, String> getHeaders() {
        return HeaderUtils.flattenHeaders(headers);
    }

    public ResponseInfo getInfo() {
        return info;
    }
}
