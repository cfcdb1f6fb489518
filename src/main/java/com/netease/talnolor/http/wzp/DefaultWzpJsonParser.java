/*
 * Turns a JSON response body into an ApiResponse. The integer code field decides success. On
 * success the data field is bound to a model class as an object or a list; on failure the server's
 * errorMsg and scheme are kept. A backup body, when given, is parsed only if the main one failed,
 * and it is attached as a chained result when it succeeds. The fetch methods parse on the caller's
 * thread, while the async ones pass the same arguments plus a list flag to HttpExecutor.
 */
package com.netease.talnolor.http.wzp;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.hearttouch.hthttp.StatusCodes;
import com.netease.talnolor.common.util.LogUtil;

import net.rentarex.ApiResponse;
import net.rentarex.HttpExecutor;
import net.rentarex.HttpRequester;
import net.rentarex.ResponseCallback;
import app.util.JsonUtil;

public class DefaultWzpJsonParser implements HttpRequester {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static DefaultWzpJsonParser instance;

    public static DefaultWzpJsonParser getInstance() {
        if (instance == null) {
            synchronized (DefaultWzpJsonParser.class) {
                if (instance == null) {
                    instance = new DefaultWzpJsonParser();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null only for a null or empty main body. Otherwise the result is always the main
     * parse result, and a successful backup is reachable only through getChained, never as the
     * main data. Example: a main body with code 429 and a backup that parses as success give code
     * 429, isSuccess false, and the backup's model in getChained().getData().
     */
    public final ApiResponse parseWithFallback(
            @Nullable String json,
            @Nullable String jsonForBackup,
            Class modelClass,
            boolean isList) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        ApiResponse response = parseSingle(json, modelClass, isList);
        if (!TextUtils.isEmpty(jsonForBackup) && !response.isSuccess()) {
            ApiResponse backupResponse = parseSingle(jsonForBackup, modelClass, isList);
            if (backupResponse.isSuccess()) {
                response.setChained(backupResponse);
            }
        }
        return response;
    }

    /**
     * Never returns null. Any Throwable from parsing or binding, including a body that yields no
     * object, becomes code -400 with the exception text as errorMessage. It is also logged and
     * recorded as a fastjson_error metric that carries the model class name.
     */
    public final ApiResponse parseSingle(String json, Class modelClass, boolean isList) {
        ApiResponse response = new ApiResponse();
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            response.setJson(jsonObject);
            response.setRawJson(json);
            // getIntValue yields 0 when the field is absent, so a body without a code is judged by
            // StatusCodes.isSuccess(0).
            int responseCode = jsonObject.getIntValue("code");
            response.setCode(responseCode);

            if (StatusCodes.isSuccess(responseCode)) {
                response.setSuccess(true);

                // A null model class still marks success but delivers no data.
                if (modelClass == null) {
                    response.setData(null);
                } else {
                    LogUtil.logDebugNoThrowable("DefaultWzpHttpJsonParser", "onResponse: " + modelClass.getName());
                    Object data = null;
                    if (isList) {
                        JSONArray dataArrayJson = jsonObject.getJSONArray("data");
                        // The array is serialised back to text, and that text is parsed so that
                        // each element binds to modelClass.
                        data = JSON.parseArray(JsonUtil.toJsonString(dataArrayJson, true), modelClass);
                    } else {
                        // Parsed from the data's text like the list above: fastjson's cast of the
                        // parsed map can't create Kotlin models that inherit fields.
                        data = JSON.parseObject(JSON.toJSONString(jsonObject.get("data")), modelClass);
                    }
                    response.setData(data);
                }
            } else {
                // The scheme is stored as the tag; WzpResultHandler shows it as toast text for
                // code 429.
                response.setErrorMessage(jsonObject.getString("errorMsg"));
                response.setTag(jsonObject.getString("scheme"));
            }
        } catch (Throwable e) {
            response.setCode(-400);
            response.setSuccess(false);
            response.setErrorMessage(e.toString());
            JsonUtil.logError(json, e);
            LogUtil.reportException(e);
            if (!TextUtils.isEmpty(e.toString())) {
                Field metricsField = Field.create();
                metricsField.addString("errorMsg", e.toString());
                if (modelClass != null && !TextUtils.isEmpty(modelClass.getName())) {
                    metricsField.addString("modelCls", modelClass.getName());
                }
                MetricRecorder.recordAsync("fastjson_error", null, metricsField);
            }
        }
        return response;
    }

    @Override
    public ApiResponse fetch(String json, String jsonForBackup, Class modelClass) {
        return parseWithFallback(json, jsonForBackup, modelClass, false);
    }

    @Override
    public ApiResponse fetchList(String json, String jsonForBackup, Class modelClass) {
        return parseWithFallback(json, jsonForBackup, modelClass, true);
    }

    @Override
    public void fetchAsync(String json, String jsonForBackup, Class modelClass, ResponseCallback callback) {
        // The false flag is the isList choice handed on with both bodies; fetchListAsync passes
        // true.
        HttpExecutor.enqueueWithKey(this, json, jsonForBackup, modelClass, false, callback);
    }

    @Override
    public void fetchListAsync(String json, String jsonForBackup, Class modelClass, ResponseCallback callback) {
        HttpExecutor.enqueueWithKey(this, json, jsonForBackup, modelClass, true, callback);
    }
}
