/*
 * Posts a JSON string to a collection endpoint through one shared OkHttp client, either blocking
 * for the result or queuing the call and ignoring it. The static initializer builds the client
 * before upload can run, adding GzipRequestInterceptor, turning off connection retry and setting a
 * 10 second connect timeout. It also swaps the default endpoint for DataConfig.uploadUrl when that
 * value starts with http. When the configured package name begins with the SDK prefix, upload only
 * logs the payload and reports success without any network traffic.
 */
package com.netease.epay.sdk.datac.soldier;

import com.netease.epay.sdk.base.okhttp.GzipRequestInterceptor;
import com.netease.epay.sdk.base.util.LogUtil;
import com.netease.epay.sdk.datac.DataConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SoldierHttp {
    private static OkHttpClient client = null;
    /**
     * Default target, replaced only in the static initializer, so changing DataConfig.uploadUrl
     * after the class has loaded has no effect.
     */
    private static String url = "https://pr.nss.netease.com/sentry/passive";
    /**
     * Both handlers ignore the outcome, so async upload results and failures are dropped silently.
     */
    private static final Callback noOpCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {

        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Closing releases the connection even though the body is never read.
            response.close();
        }
    };
    private static final String CONTENT_TYPE = "application/json; charset=utf-8";

    public static boolean upload(String con, boolean isSync) {
        // 测试环境的appID只打印日志，不上传
        if (DataConfig.packageName != null && DataConfig.packageName.startsWith(DataConfig.sdkPackagePrefix)) {
            LogUtil.d("Soldier upload:" + con);
            // Reporting true lets callers treat log-only data as delivered.
            return true;
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse(CONTENT_TYPE), con);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // client is already set here because the static block runs before upload can execute.
        Call call = client.newCall(request);
        if (isSync) {// 同步
            try {
                Response getResp = call.execute();
                if (getResp != null) {
                    boolean ok = getResp.isSuccessful();
                    // Status is read before close so the response is released on every completed
                    // execute; ok is true only for 2xx codes.
                    getResp.close();
                    return ok;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Any IOException, including a connect timeout after 10 seconds, ends here as false.
            return false;
        } else {// 异步
            call.enqueue(noOpCallback);
            // True only means the call was queued; its outcome never reaches the caller.
            return true;
        }
    }

    static {
        if (client == null) {
            synchronized (SoldierHttp.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(false)
                            .addInterceptor(new GzipRequestInterceptor())
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        // A null value or anything not starting with http keeps the default.
        if (DataConfig.uploadUrl != null && DataConfig.uploadUrl.startsWith("http")) {
            url = DataConfig.uploadUrl;// 不指定就用默认值
        }
    }

    public static OkHttpClient getHttpClient() {
        return client;
    }
}
