/*
 * Receives each finished HttpClient call on the UI thread: parse gets a decoded response,
 * parseFailure gets an error-coded response with its exception; reqParams holds the request's JSON
 * parameters when they are known.
 */
package com.netease.epay.sdk.base.network;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import okhttp3.Request;

public interface IParseCallback {
    <T> void parse(FragmentActivity activity, NewBaseResponse<T> newBaseResponse, Request request, @NonNull JSONObject reqParams, @NonNull INetCallback<T> callback);

    void parseFailure(FragmentActivity activity, NewBaseResponse newBaseResponse, Request request, @NonNull JSONObject reqParams, @NonNull INetCallback callback, Exception e);
}
