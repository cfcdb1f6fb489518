package com.netease.epay.sdk.base.network;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

/**
 * The answer to one SDK request. success gets the parsed result; the other methods let a caller
 * take over the failures it knows.
 */
public interface INetCallback<T> {
    void success(FragmentActivity activity, T t);

    /**
     * True when the response carried suggested actions and a page now shows them.
     */
    boolean onSuggestionError(FragmentActivity activity, String url, NewBaseResponse response, boolean isFinish);

    /**
     * True when the caller handles this failure itself.
     */
    boolean parseFailureBySelf(NewBaseResponse response);

    void onUIChanged(FragmentActivity activity, NewBaseResponse response);

    void onLaterDeal(FragmentActivity activity, NewBaseResponse response);

    void onRiskBlock(FragmentActivity activity, NewBaseResponse response);

    /**
     * The request's params with the risk data that a risk check asked for; unchanged by default.
     */
    default JSONObject updateRiskParam(FragmentActivity activity, JSONObject reqParams) {
        return reqParams;
    }

    void onUnhandledFail(FragmentActivity activity, NewBaseResponse response);

    /**
     * The result parsed by the caller from the body's JSON, or null to parse it as targetResponseClass.
     */
    T onBodyJson(String bodyJson);

    void onResponseArrived();

    Class targetResponseClass();
}
