/*
 * Holds a path and params that are either given at construction or produced later by whichever of
 * RequestBuilder or JsonSupplier the constructor received.
 */
package com.netease.epay.verifysdk.net;

import org.json.JSONObject;

/**
 * One verify-server request: its path and its params, given or built when it is sent.
 */
public class ApiRequest {
    public final String path;
    private JSONObject params;
    private final RequestBuilder builder;
    private final JsonSupplier supplier;

    public ApiRequest(String path, JSONObject params, RequestBuilder builder) {
        this.path = path;
        this.params = params;
        this.builder = builder;
        this.supplier = null;
    }

    public ApiRequest(String path, JSONObject params, JsonSupplier supplier) {
        this.path = path;
        this.params = params;
        this.builder = null;
        this.supplier = supplier;
    }

    /**
     * Synchronized so that concurrent callers share one build. The first non-null result is
     * cached, and given params skip both sources. A null result is not kept, so the next call
     * builds again, while this call returns an empty JSONObject.
     */
    public synchronized JSONObject getParams() {
        if (params == null) {
            if (builder != null) {
                params = builder.buildParams();
            } else if (supplier != null) {
                params = supplier.getParams();
            }
        }
        return params == null ? new JSONObject() : params;
    }

    @Override
    public String toString() {
        return path;
    }
}
