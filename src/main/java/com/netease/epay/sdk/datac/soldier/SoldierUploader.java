/*
 * Posts payload strings as JSON to a collection endpoint over one shared OkHttp client, either
 * blocking for the result or without waiting for it. The client and the endpoint are fixed when
 * the class loads, so DataConfig.uploadUrl must be set before first use.
 */
package com.netease.epay.sdk.datac.soldier;

import app.device.Logger2;

import com.netease.epay.sdk.base.okhttp.GzipRequestInterceptor;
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

public class SoldierUploader {
    public static String uploadUrl = "https://pr.nss.example/sentry/passive";
    public static OkHttpClient httpClient;
    /**
     * Used for asynchronous posts: failures are ignored, and responses are closed to release the
     * connection.
     */
    public static final Callback defaultCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) {
            response.close();
        }
    };

    static {
        // The client is shared by every upload and by IpInfoFetcher callers, with no retry on
        // connection failure, a gzip interceptor and a 10-second connect timeout.
        if (httpClient == null) {
            synchronized (SoldierUploader.class) {
                if (httpClient == null) {
                    httpClient = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(false) // 连接失败不重试
                            .addInterceptor(new GzipRequestInterceptor())
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .build();
                }
            }
        }

        // Only a value starting with http replaces the default endpoint.
        if (DataConfig.uploadUrl != null && DataConfig.uploadUrl.startsWith("http")) {
            uploadUrl = DataConfig.uploadUrl;
        }
    }

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * 数据上传，sync 为 true 时同步执行
     */
    public static boolean upload(final String payload, boolean sync) {

        // Example: packageName com.netease.epaysdk.demo starts with the prefix, so the payload is
        // only logged and true is returned.
        if (DataConfig.packageName != null && DataConfig.packageName.startsWith(DataConfig.sdkPackagePrefix)) {
            //此包名下只记录日志，不触发http请求
            Logger2.logError("Soldier upload:" + payload);
            return true;
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, payload);

        Request request = new Request.Builder()
                .url(uploadUrl)
                .post(requestBody)
                .build();

        Call requestCall = getHttpClient().newCall(request);
        // Sync blocks the calling thread and returns true only for a 2xx reply; an IOException
        // gives false.
        if (sync) {
            try {
                Response response = requestCall.execute();
                boolean success = response != null && response.isSuccessful();
                if (response != null) {
                    response.close();
                }
                return success;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
        // Async returns true at once, before the outcome is known.
        requestCall.enqueue(defaultCallback);
        return true;
    }


}
