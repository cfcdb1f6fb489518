package com.netease.epay.sdk.scheme;

import com.google.gson.JsonObject;

/**
 * An "epaysdk://?{...}" scheme: the business to start (action, a controller key) and its params.
 */
public class SchemeInfo {
    public String action;
    public JsonObject params;
}
