/*
 * Turns a WZP string response into a typed model for an HttpCallback. onResponse parses the body
 * with fastjson into the request's model class and reports success. If parsing throws, it reports
 * a -400 load-failure error and logs it instead. onErrorResponse maps a Volley failure to an error
 * code through VolleyErrorMapper, forwards the message to the callback and logs the exception.
 * Every callback call is tagged with the request's tid and the request's class name, while the
 * cache key given to setCacheKey is only stored.
 */
package com.netease.talnolor.http.wzp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.Feature;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hthttp.HttpRequest;
import com.netease.volley.Response;
import com.netease.volley.VolleyError;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yxabstract.R;

import app.config.AppEnvironment;
import app.network.ErrorLog;
import app.network.VolleyErrorMapper;
import app.util.ResourceUtil;
import text.StringUtils2;

import java.util.Locale;

public class WzpJsonResponseListener implements WzpResponseListener {

    public static final String TAG = "j";
    public HttpCallback listener;

    public HttpRequest request;
    public String cacheKey;

    public WzpJsonResponseListener(HttpCallback listerner, HttpRequest request) {
        this.listener = listerner;
        this.request = request;
    }

    @Override
    public void onResponse(String data, Response<?> response) {
        // With no callback there is nobody to notify, so the body is not parsed at all.
        if (listener == null) {
            return;
        }
        // Success is reported with null data, and nothing is parsed.
        if (request.getModelClass() == null) { // 无Json解析
            listener.onHttpSuccessResponse(request.getTid(), request.getClass().getName(),
                    null);
            return;
        }
        //进行JSON解析
        Object parsedData = null;
        try {
            // IgnoreNotMatch makes fastjson skip JSON fields with no match in the model class
            // instead of failing on them.
            parsedData = JSON.parseObject(data, request.getModelClass(), Feature.IgnoreNotMatch);
        } catch (JSONException e) {
            // The callback only sees a localized load-failure string; the request description and
            // exception text go to the error log and the error report.
            listener.onHttpErrorResponse(request.getTid(), request.getClass().getName(),
                    -400, ResourceUtil.getString2(R.string.network_load_fail));
            String message = StringUtils2.concat(WzpResponseHandler.describeRequest(request), ": ", e.toString());
            ErrorLog.logErrorCode(-400, message);
            LogUtil.reportError(message);
            return;
        }
        listener.onHttpSuccessResponse(request.getTid(), request.getClass().getName(), parsedData);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // 网络异常返回
        if (AppEnvironment.isDebugBuild()) {
            // Debug builds log the URL together with the error, writing the text null when there
            // is no request.
            String requestUrl = request != null ? request.getUrl() : "null";
            LogUtil.logInfoChunked(TAG, String.format(Locale.CHINA, "wzpRequest: %s: onResponse string = %s",
                    requestUrl, error));
        }

        // A null error produces neither a callback nor a log entry.
        if (listener != null && error != null) {
            // An error without a message reaches the callback as an empty string rather than null.
            String message = error.getMessage() != null ? error.getMessage() : "";
            listener.onHttpErrorResponse(request.getTid(), request.getClass().getName(),
                    VolleyErrorMapper.toErrorCode(error), message);
            ErrorLog.logException(VolleyErrorMapper.toErrorCode(error), WzpResponseHandler.describeRequest(request), error, -1);
        }
    }

    @Override
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
