/*
 * Asks OkHttpHelper for an AllColorData object from a fixed endpoint, with the device id appended
 * unencoded as a query parameter. Each outcome of the helper's ResultCallback is turned into a
 * call on the caller's HttpCallback. Every call uses request id 0 and the name "query", whether it
 * reports success or an error.
 */
package app.dyeing;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.test.debug.color.AllColorData;
import com.netease.talnolor.http.OkHttpHelper;

import okhttp3.Response;
import app.network.ResultCallback;

public class DyeingInfoFetcher {

    public void queryDyeingInfo(String deviceId, HttpCallback callback) {
        String url = "http://dyeing-manage.test.example/dyeing-manage/api/v1/device/queryDyeingInfoByDeviceId?deviceId=" + deviceId;
        //此处只对返回的数据类型进行校验
        OkHttpHelper.getInstance().getObject(url, AllColorData.class, new ResultCallback(){

            @Override
            public void onSuccess(Response response, Object t) {
                // With no callback the result is dropped silently; onFailure and onError likewise
                // do nothing.
                if (callback == null) {
                    return;
                }
                // A null or wrongly typed result fails instanceof and is reported as error code
                // -200 instead of success.
                if (!(t instanceof AllColorData)) {
                    callback.onHttpErrorResponse(0, "query", -200, "后端返回格式不对");
                    return;
                } else {
                    AllColorData data = (AllColorData) t;
                    callback.onHttpSuccessResponse(0, "query", data);
                }
            }

            @Override
            public void onFailure(Response response, String error) {
                if (callback != null) {
                    // Failures that come without a Response fall back to code 400 instead of an
                    // HTTP status.
                    if (response != null) {
                        callback.onHttpErrorResponse(0, "query", response.code(), error);
                    } else {
                        callback.onHttpErrorResponse(0, "query", 400, error);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Throwable error) {
                if (callback != null) {
                    // The message is the throwable's toString, or the literal "onError" when no
                    // throwable is given.
                    callback.onHttpErrorResponse(0, "query", code, error != null ? error.toString() : "onError");
                }
            }
        });
    }
}
