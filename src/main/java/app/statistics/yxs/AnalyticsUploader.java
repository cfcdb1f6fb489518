/*
 * Handles a JSON statistics payload in two ways. handleSuccess hands it to
 * TrackUtil.sendStatistics, but only when the home privacy flag is set. handleFailure POSTs it as
 * JSON to a collector URL chosen by build type. Both report through the ResponseListener: codes 1
 * and 3 come from the direct send, and code 2 comes from the HTTP upload. The xh flag decides
 * which code is used, whether the payload is passed back, and sometimes whether the listener is
 * called at all. The HTTP callbacks hop onto BackgroundExecutor before touching the listener.
 */
package app.statistics.yxs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.http.OkHttpHelper;
import com.netease.talnolor.statistics.TrackUtil;

import app.callback3.JsonResultHandler;
import app.callback3.ResponseListener;
import app.config.AppEnvironment;
import app.task.BackgroundExecutor;
import app.network.ResultCallback;
import app.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class AnalyticsUploader
extends JsonResultHandler {
    @Override
    public void handleSuccess(JSONObject jsonData, ResponseListener listener, boolean xh) {
        // With the privacy flag unset, the method returns without sending and without calling the
        // listener, so the caller gets no callback in that case.
        if (!GlobalInfo.isHomePrivacyFlag()) return;

        JSONArray jsonArray;
        String eventName = null;
        // The event name is read only when xh is true and the first element of "events" is a JSON
        // object; an empty array or a non-object first element leaves it null.
        if (xh && (jsonArray = jsonData.getJSONArray("events")) != null && jsonArray.size() > 0 && jsonArray.get(0) instanceof JSONObject) {
            eventName = ((JSONObject) jsonArray.get(0)).getString("event_name");
        }
        String s = JsonUtil.toJsonSafe(jsonData);
        boolean sent;
        try {
            sent = TrackUtil.sendStatistics(s, xh, eventName);
        }
        catch (Exception exception) {
            if (!xh) {
                listener.onResponse(1, null);
            } else {
                listener.onResponse(1, jsonData);
            }
            return;
        }
        catch (Throwable throwable) {
            if (!xh) {
                listener.onError(1);
            } else {
                listener.onError(3);
            }
            throw throwable;
        }
        // The boolean from sendStatistics picks the branch: true leads to onError (1 without xh, 3
        // with it), false leads to onResponse with code 1.
        if (sent) {
            if (!xh) {
                listener.onError(1);
            } else {
                listener.onError(3);
            }
        } else if (xh) {
            listener.onResponse(1, jsonData);
        } else {
            listener.onResponse(1, null);
        }
    }

    @Override
    public void handleFailure(JSONObject jsonData, ResponseListener listener, boolean xh) {
        // Starts empty so that, if serialization throws, the POST still goes out with an empty
        // body after the error is logged.
        String jsonString = "";
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            for (Map.Entry<String, Object> entry : jsonData.entrySet()) {
                if (!(entry.getValue() instanceof String)) continue;
                String value = (String) entry.getValue();
                if (value == null) {
                    value = "";
                }
                hashMap.put(entry.getKey(), value);
            }
            jsonString = JsonUtil.toJsonString(jsonData, true);
        }
        catch (Exception exception) {
            // The exception is written to the error file asynchronously, and the upload below
            // still runs.
            LogUtil.writeErrorFileAsync("\u57cb\u70b9open\uff0cawake\u4e0a\u62a5", exception.toString());
        }
        // Debug builds post to the test collector over plain HTTP; release builds post to the
        // HTTPS collector.
        String UPLOAD_URL = !AppEnvironment.isDebugBuild() ? "https://collector.example/outer/upload" : "http://collector-test.example/outer/upload";
        // Each callback below reschedules its work on BackgroundExecutor, so the listener is
        // invoked from that executor rather than from the HTTP callback.
        OkHttpHelper.getInstance().postJson(UPLOAD_URL, null, jsonString, new ResultCallback(){

            @Override
            public void onSuccess(final Response apiResponse, Object object) {
                BackgroundExecutor.getInstance().execute(new Runnable(){

                    @Override
                    public void run() {
                        // Even on the success callback, a missing response or a non-200 code is
                        // reported as onError(2), but only when xh is false; with xh true nothing
                        // is reported.
                        if (apiResponse == null || apiResponse.code() != 200) {
                            if (!xh) {
                                listener.onError(2);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(final Response apiResponse, String errMsg) {
                BackgroundExecutor.getInstance().execute(new Runnable(){

                    @Override
                    public void run() {
                        // On failure, a missing or non-200 response hands the original payload
                        // back through onResponse with code 2, again only when xh is false.
                        if (apiResponse == null || apiResponse.code() != 200) {
                            if (!xh) {
                                listener.onResponse(2, jsonData);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(final Response apiResponse, final int statusCode, Throwable throwable) {
                BackgroundExecutor.getInstance().execute(new Runnable(){

                    @Override
                    public void run() {
                        // The decision here uses the statusCode argument, not the response. A
                        // non-200 code without xh returns the payload with code 2, while a 200
                        // code reports onError(2) whatever xh is.
                        if (statusCode != 200 && !xh) {
                            listener.onResponse(2, jsonData);
                        } else if (statusCode == 200) {
                            listener.onError(2);
                        }
                    }
                });
            }
        });
    }


}
