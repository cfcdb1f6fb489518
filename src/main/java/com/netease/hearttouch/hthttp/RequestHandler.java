/*
 * Hook installed on JsonBodyRequest that edits outgoing headers in place and observes each raw
 * network response.
 */
package com.netease.hearttouch.hthttp;

import com.netease.volley.NetworkResponse;
import com.netease.volley.Request;

import java.util.Map;

/**
 * request handler
 */
public interface RequestHandler {
    void applyHeaders(Map<String, String> headers);

    void onNetworkResponse(Request request, NetworkResponse response);
}
