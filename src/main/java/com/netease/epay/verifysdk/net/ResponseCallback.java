/*
 * Callback contract for HttpApi. Each posted completion calls onStart first, then dispatchResult
 * or onError; onRawResponse receives the decrypted JSON text earlier, on the network thread.
 */
package com.netease.epay.verifysdk.net;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.verifysdk.response.BaseResponse;

public interface ResponseCallback<T extends BaseResponse> {

    void onStart();

    void onSuccess(FragmentActivity activity, T result);

    void onRawResponse(String jsonStr);

    void dispatchResult(String url, FragmentActivity activity, BaseResponse resp);

    void onError(FragmentActivity activity, BaseResponse response);
}
