/*
 * Converts the raw JSON of the WeChat token reply into an ApiResponse, and queues asynchronous
 * calls through RequestExecutor with itself as the parser. The HttpRequester methods only delegate
 * to the ApiClient ones, so both interfaces share one parsing path.
 */
package app.login.flow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.netease.yanxuan.module.login.thirdpartlogin.WeChatAccessTokenModel;

import kotlin.jvm.internal.Intrinsics;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;
import net.rentarex.HttpRequester;
import net.rentarex.RequestExecutor;
import net.rentarex.ResponseCallback;

public final class WeChatTokenParser implements ApiClient, HttpRequester {

    @Override
    public ApiResponse fetchObject(String strJson, String strModelName, Class clazz) {
        Intrinsics.checkNotNullParameter(strJson, "strJson");
        ApiResponse response = new ApiResponse();
        // Code is 200 on every path; success or failure is carried by the success flag.
        response.setCode(200);
        // IgnoreNotMatch lets unknown JSON fields pass without failing the parse.
        WeChatAccessTokenModel model = JSON.parseObject(strJson, WeChatAccessTokenModel.class,
                new Feature[]{Feature.IgnoreNotMatch});
        // Example: a body with errcode 0 gives success with the model as data. A body with errcode
        // 5 gives failure with its errmsg. A null parse result gives failure with the fixed
        // network error text.
        if (model != null && model.errcode == 0) {
            response.setData(model);
            response.setSuccess(true);
        } else if (model != null) {
            response.setErrorMessage(model.errmsg);
            response.setSuccess(false);
        } else {
            response.setErrorMessage("NetWork Error");
            response.setSuccess(false);
        }
        return response;
    }

    @Override
    public ApiResponse fetchArray(String strJson, String strModelName, Class clazz) {
        Intrinsics.checkNotNullParameter(strJson, "strJson");
        return null;
    }

    @Override
    public void fetchObjectAsync(String strJson, String strModelName, Class clazz, ResponseCallback listener) {
        Intrinsics.checkNotNullParameter(strJson, "strJson");
        Intrinsics.checkNotNullParameter(listener, "listener");

        // The two async variants differ only in the boolean passed to enqueueRequest: false here,
        // true for arrays.
        RequestExecutor.enqueueRequest(this, strJson, clazz, false, listener);
    }

    @Override
    public void fetchArrayAsync(String strJson, String strModelName, Class clazz, ResponseCallback listener) {
        Intrinsics.checkNotNullParameter(strJson, "strJson");
        Intrinsics.checkNotNullParameter(listener, "listener");

        RequestExecutor.enqueueRequest(this, strJson, clazz, true, listener);
    }

    // The request tasks take the parser as an HttpRequester: the same four calls under their names.
    @Override
    public ApiResponse fetch(String strJson, String strModelName, Class clazz) {
        return fetchObject(strJson, strModelName, clazz);
    }

    @Override
    public ApiResponse fetchList(String strJson, String strModelName, Class clazz) {
        return fetchArray(strJson, strModelName, clazz);
    }

    @Override
    public void fetchAsync(String strJson, String strModelName, Class clazz, ResponseCallback listener) {
        fetchObjectAsync(strJson, strModelName, clazz, listener);
    }

    @Override
    public void fetchListAsync(String strJson, String strModelName, Class clazz, ResponseCallback listener) {
        fetchArrayAsync(strJson, strModelName, clazz, listener);
    }
}
