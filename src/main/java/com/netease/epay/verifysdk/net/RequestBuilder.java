package com.netease.epay.verifysdk.net;

import org.json.JSONObject;

/**
 * Builds a request's params when the request is sent.
 */
public interface RequestBuilder {
    JSONObject buildParams();
}
