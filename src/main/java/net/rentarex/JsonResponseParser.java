/*
 * Implements HttpRequester by parsing a JSON reply with fastjson, treating the json argument
 * itself as the response body. parseResponse reads the code field and marks success when
 * HttpStatus accepts it. It then converts the data field to the requested class, or to a list of
 * it. The async variants route the same parsing through HttpExecutor's worker thread and deliver
 * results on the main thread. The tag argument is passed along but not read by this class.
 */
package net.rentarex;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.http.request.HttpStatus;
import app.log.Logger2;

public class JsonResponseParser implements HttpRequester {

    /**
     * Lazily created singleton; the second check inside the class lock keeps two racing threads
     * from each building one.
     */
    public static JsonResponseParser instance;

    public static JsonResponseParser getInstance() {
        if (instance == null) {
            synchronized (JsonResponseParser.class) {
                if (instance == null) {
                    instance = new JsonResponseParser();
                }
            }
        }
        return instance;
    }

    public final ApiResponse parseResponse(String json, Class cls, boolean isList) {
        // Null or empty input returns null rather than a failed response, so callers must check
        // for null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ApiResponse apiResponse = new ApiResponse();
        try {
            JSONObject parseObject = JSON.parseObject(json);
            apiResponse.setJson(parseObject);
            apiResponse.setRawJson(json);
            // getIntValue yields 0 when code is missing, so success then depends on whether
            // HttpStatus accepts 0.
            int intValue = parseObject.getIntValue("code");
            apiResponse.setCode(intValue);
            if (HttpStatus.isSuccessCode(intValue)) {
                apiResponse.setSuccess(true);
                // Without a target class, a success response carries null data.
                if (cls == null) {
                    apiResponse.setData(null);
                } else {
                    Logger2.debug("onResponse: " + cls.getName());
                    // List mode needs a "data" array; when it is absent, the resulting exception
                    // lands in the catch below. Both parse the data's text: fastjson's cast of the
                    // parsed map can't create Kotlin models that inherit fields.
                    apiResponse.setData(isList ? JSON.parseArray(parseObject.getJSONArray("data").toJSONString(), cls) : JSON.parseObject(JSON.toJSONString(parseObject.get("data")), cls));
                }
            } else {
                // A non-success code keeps the code and json but carries the server's errorMsg as
                // the message.
                apiResponse.setErrorMessage(parseObject.getString("errorMsg"));
            }
        } catch (Exception e) {
            // Malformed JSON or a failed data conversion becomes code -400 with success false and
            // the exception text as the message. If only the conversion failed, json and rawJson
            // are already set.
            apiResponse.setCode(-400);
            apiResponse.setSuccess(false);
            apiResponse.setErrorMessage(e.toString());
        }
        return apiResponse;
    }

    @Override
    public ApiResponse fetch(String json, String tag, Class cls) {
        return parseResponse(json, cls, false);
    }

    @Override
    public ApiResponse fetchList(String json, String tag, Class cls) {
        return parseResponse(json, cls, true);
    }

    @Override
    public void fetchAsync(String json, String tag, Class cls, ResponseCallback responseCallback) {
        HttpExecutor.enqueueWithKey(this, json, tag, cls, false, responseCallback);
    }

    @Override
    public void fetchListAsync(String json, String tag, Class cls, ResponseCallback responseCallback) {
        HttpExecutor.enqueueWithKey(this, json, tag, cls, true, responseCallback);
    }
}
