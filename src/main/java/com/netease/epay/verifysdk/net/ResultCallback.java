/*
 * Gives ResultHandler a base class in which onRawResponse and onFinish do nothing, onResult splits
 * results by isSuccess, and onError passes on to onFailure. A subclass implements onSuccess for
 * typed results and overrides onFailure or onError for errors. Failures that reach onResult are
 * first reported as a NEKingTon watch event.
 */
package com.netease.epay.verifysdk.net;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.datapoint.SdkWatchBuilder;
import com.netease.epay.verifysdk.model.BaseResult;

/**
 * 结果回调
 */
public abstract class ResultCallback<T extends BaseResult> implements ResultHandler<T> {

    @Override
    public void onRawResponse(String raw) {
    }

    @Override
    public void onFinish() {
    }

    /**
     * 业务成功时回调 onSuccess，否则上报后回调 onError
     */
    @Override
    public void onResult(String path, FragmentActivity activity, BaseResult result) {
        // A null result also counts as a failure. Its event then has only the action and the path,
        // with no code or message.
        if (result == null || !result.isSuccess()) {
            Watch.Builder watch = new SdkWatchBuilder(activity);
            watch.action("NEKingTon").actionURL(path);
            if (result != null) {
                watch.errorCode(result.code)
                        .errorDes(result.message);
            }
            PacManHelper.eat(watch.build());
            onError(activity, result);
        } else {
            // An unchecked cast, so T must match the class that parseResponse built from this
            // handler's resolved type.
            onSuccess(activity, (T) result);
        }
    }

    /**
     * A failed answer; by default it goes to onFailure.
     */
    @Override
    public void onError(FragmentActivity activity, BaseResult result) {
        onFailure(activity, result);
    }

    public void onFailure(FragmentActivity activity, BaseResult result) {
    }
}
