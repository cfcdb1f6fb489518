package com.netease.epay.sdk;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.network.INetCallback;
import com.netease.epay.sdk.base.network.IParseCallback;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.LogUtil;

import org.json.JSONObject;

import okhttp3.Request;

/**
 * The SDK's handling of an answer: a success goes to the callback's success; a failure to the
 * callback's own handling, else to the suggested actions, else to onUnhandledFail. Failures are
 * reported through sendSoldier first.
 */
public class ResponseParser implements IParseCallback {

    @Override
    public <T> void parse(FragmentActivity activity, NewBaseResponse<T> response, Request request, JSONObject reqParams, INetCallback<T> callback) {
        if (response.isSuccess()) {
            callback.success(activity, response.result);
            return;
        }
        sendSoldier(url(request), response.retcode, response.retdesc, host(request), response.retcode, null);
        dealFailure(activity, response, request, callback);
    }

    @Override
    public void parseFailure(FragmentActivity activity, NewBaseResponse response, Request request, JSONObject reqParams, INetCallback callback, Exception e) {
        sendSoldier(url(request), response.retcode, response.retdesc, host(request), response.retcode, e);
        dealFailure(activity, response, request, callback);
    }

    private void dealFailure(FragmentActivity activity, NewBaseResponse response, Request request, INetCallback callback) {
        if (callback.parseFailureBySelf(response)) {
            return;
        }
        if (callback.onSuggestionError(activity, url(request), response, false)) {
            return;
        }
        callback.onUnhandledFail(activity, response);
    }

    /**
     * Reports a failed request for monitoring; the SDK itself only logs it.
     */
    public void sendSoldier(String controller, String retcode, String retdesc, String domain, String code, Exception e) {
        LogUtil.e("request failed " + controller + " " + retcode + " " + retdesc);
    }

    private static String url(Request request) {
        return request == null ? null : request.url().toString();
    }

    private static String host(Request request) {
        return request == null ? null : request.url().host();
    }
}
