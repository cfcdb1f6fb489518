package com.netease.epay.sdk.base.network;

import org.json.JSONObject;

/**
 * Builds a request's body when the request is sent.
 */
public interface IParamsCallback {
    JSONObject getJsonObject();
}
