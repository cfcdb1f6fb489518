package com.netease.epay.verifysdk.net;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.verifysdk.model.BaseResult;

/**
 * Receives an ApiClient request's answer, parsed into T (its type argument).
 */
public interface ResultHandler<T extends BaseResult> {
    void onRawResponse(String raw);

    void onFinish();

    void onResult(String path, FragmentActivity activity, BaseResult result);

    void onSuccess(FragmentActivity activity, T result);

    void onError(FragmentActivity activity, BaseResult result);
}
