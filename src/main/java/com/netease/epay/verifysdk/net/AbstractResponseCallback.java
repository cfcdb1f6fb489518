/*
 * Turns a parsed response into onSuccess or onError: a null or non-success response is reported as
 * a Watch event through PacManHelper and then passed to onError, while a success is cast to the
 * declared type. onStart and onRawResponse do nothing by default.
 */
package com.netease.epay.verifysdk.net;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.collect.WatchBuilder;
import com.netease.epay.verifysdk.response.BaseResponse;

public abstract class AbstractResponseCallback<T extends BaseResponse> implements ResponseCallback<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onRawResponse(String jsonStr) {
    }

    @Override
    public void dispatchResult(String url, FragmentActivity activity, BaseResponse resp) {
        // The url is whatever HttpApi passes, which is the request path. Error code and message
        // are added to the report only when a response object exists.
        if (resp == null || !resp.isSuccess()) {
            // 业务异常上报
            Watch.Builder builder = new WatchBuilder(activity);
            builder.action("NEKingTon").
                    actionURL(url);
            if (resp != null) {
                builder.errorCode(resp.operationResp).
                        errorDes(resp.detailMsg);
            }
            PacManHelper.eat(builder.build());

            onError(activity, resp);
        } else {
            onSuccess(activity, (T) resp);
        }
    }
}
