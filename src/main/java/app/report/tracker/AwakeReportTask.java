/*
 * Sends tracking data over two routes and reports each outcome to a FetchCallback tagged with a
 * route number. requestConfig hands a text buffer to LogUploader.sendStatics and reports with tag
 * 1. sendEvents serializes a JSON event object and posts it through OkHttpHelper to an upload URL
 * chosen by ServerEnvironment.isTestEnv(). It reports with tag 2 from the asynchronous HTTP
 * callback.
 */
package app.report.tracker;

import com.alibaba.fastjson.JSONObject;
import com.netease.yanxuan.module.splash.OkHttpHelper;

import app.splash.guide.ResponseCallback;
import app.statistics.LogUploader;
import app.stat.callback.ConfigFetcher;
import app.stat.callback.FetchCallback;
import app.userconfig.ServerEnvironment;
import app.util3.JsonUtil;
import app.util3.LogUtils2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Response;

public class AwakeReportTask extends ConfigFetcher {
    @Override
    public void requestConfig(String buffer, FetchCallback callback) {
        boolean ret;
        try {
            ret = LogUploader.sendStatics(buffer);
        } catch (Exception e) {
            // treated as a failed upload
            ret = false;
        } catch (Throwable t) {
            // Non-Exception throwables, such as Errors, still notify onError(1) before they
            // propagate to the caller.
            callback.onError(1);
            throw t;
        }
        // Each outcome reaches the callback once: a true result goes to onError(1), and a false
        // one to onResponse(1, null).
        if (ret) {
            callback.onError(1);
            return;
        }
        callback.onResponse(1, null);
    }

    @Override
    public void sendEvents(JSONObject events, FetchCallback callback, boolean reportOnce) {
        String body = "";

        try {
            Map<String, String> header = new HashMap<String, String>();
            Iterator<Map.Entry<String, Object>> iterator = events.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> item = iterator.next();
                if (item.getValue() instanceof String) {
                    String value = (String) item.getValue();
                    if (value == null) value = "";
                    header.put(item.getKey(), value);
                }
            }
            // If anything above throws, body stays an empty string and the POST below is still
            // sent with it; the error only goes to the log file.
            body = JsonUtil.toJsonString(events, true);
        } catch (Exception ex) {
            LogUtils2.writeErrorFileWithCaller("埋点open，awake上报", ex.toString());
        }

        String postUrl;
        if (ServerEnvironment.isTestEnv()) {
            postUrl = "http://upload-test.example/outer/app/upload";
        } else {
            postUrl = "https://upload.example/outer/app/upload";
        }

        ResponseCallback httpCallback = new ResponseCallback() {

            @Override
            public void onSuccess(Response response, Object data) {
                callback.onError(2);
            }

            @Override
            public void onText(Response response, String text) {
                // && binds tighter than ||, so this returns when the status is 200 or whenever
                // reportOnce is set; only a non-200 text response without reportOnce hands the
                // events back through onResponse(2, events).
                if (response != null && response.code() == 200 || reportOnce) {
                    return;
                }
                callback.onResponse(2, events);
            }

            @Override
            public void onFailure(Response response, int errorCode, Throwable error) {
                // errorCode 200 always goes to onError(2); any other code reaches onResponse(2,
                // events) only when reportOnce is false, and otherwise nothing is called.
                if (errorCode != 200 && !reportOnce) {
                    callback.onResponse(2, events);
                } else if (errorCode == 200) {
                    callback.onError(2);
                }
            }
        };

        OkHttpHelper.getInstance()
                .postJson(postUrl, null, body, httpCallback);
    }
}
