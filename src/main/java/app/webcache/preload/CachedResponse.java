/*
 * Carries a cached body stream together with its saved multi-value headers and response info, as
 * built by WebResourceInterceptor.loadResponse.
 */
package app.webcache.preload;

import com.netease.yanxuan.common.talnolor.view.yxwebview.cache.preload.ResponseInfo;

import web.cache.intercept.WebTextUtils;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class CachedResponse {
    public ResponseInfo responseInfo;
    public InputStream inputStream;
    public Map<String, List<String>> headers;

    public CachedResponse(InputStream inputStream, Map<String, List<String>> headers, ResponseInfo responseInfo) {
        this.inputStream = inputStream;
        this.headers = headers;
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    /**
     * Flattens on each call through WebTextUtils.toSingleValueMap, so that method decides how
     * repeated header values are merged.
     */
    public Map<String, String> getHeaders() {
        return WebTextUtils.toSingleValueMap(headers);
    }
}
