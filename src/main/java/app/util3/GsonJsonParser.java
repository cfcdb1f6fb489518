/*
 * Turns a JSON response body into an ApiResponse. fastjson reads the envelope and its code, and on
 * a success code Gson maps the "data" field onto the requested class. fetchObject and fetchArray
 * parse on the calling thread; the async variants pass the string, class and array flag to
 * RequestExecutor with a callback. INSTANCE and gson are shared single instances.
 */
package app.util3;

import android.text.TextUtils;

import app.http.request.HttpStatus;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;
import net.rentarex.RequestExecutor;
import app.core.network.http.parser.ResponseCallback;

import java.lang.reflect.Type;

public final class GsonJsonParser implements ApiClient {
    public static final Gson gson = new Gson();
    public static final GsonJsonParser INSTANCE = new GsonJsonParser();

    @Override
    public ApiResponse fetchArray(String strJson, String str, Class<?> cls) {
        return parseResponse(strJson, str, cls, true);
    }

    @Override
    public ApiResponse fetchObject(String strJson, String str, Class<?> cls) {
        return parseResponse(strJson, str, cls, false);
    }

    @Override
    public void fetchObjectAsync(String strJson, String str, Class<?> cls, ResponseCallback responseCallback) {
        RequestExecutor.enqueueRequest(this, strJson, cls, false, responseCallback);
    }

    @Override
    public void fetchArrayAsync(String strJson, String str, Class<?> cls, ResponseCallback responseCallback) {
        RequestExecutor.enqueueRequest(this, strJson, cls, true, responseCallback);
    }

    /**
     * Returns null for empty input. Otherwise it always returns a response object, whether parsing
     * succeeded or failed.
     */
    public final ApiResponse parseResponse(String str, String str2, Class<?> cls, boolean isArray) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ApiResponse apiResponse = new ApiResponse();
        try {
            JSONObject jsonObject = JSON.parseObject(str);
            apiResponse.setJson(jsonObject);
            apiResponse.setUrl(str);
            int code = jsonObject.getIntValue("code");
            apiResponse.setCode(code);
            // On a non-success code the data stays unset and errorMsg is copied from the body.
            if (HttpStatus.isSuccessCode(code)) {
                apiResponse.setSuccess(true);
                // A null class still counts as success but leaves the data null.
                if (cls == null) {
                    apiResponse.setData(null);
                } else {
                    // For the array case, cls must itself be a type Gson can fill from a JSON
                    // array, such as an array class. A missing data field becomes null through
                    // toJsonString, which Gson maps to null data.
                    LogUtils2.debug("GsonWzpHttpJsonParser", "onResponse: " + cls.getName());
                    // "data" is re-serialized by fastjson and then mapped by Gson
                    apiResponse.setData(isArray ? gson.fromJson(JsonUtil.toJsonString(jsonObject.getJSONArray("data"), true), (Type) cls)
                            : gson.fromJson(JsonUtil.toJsonString(jsonObject.getJSONObject("data"), true), (Type) cls));
                }
            } else {
                apiResponse.setErrorMsg(jsonObject.getString("errorMsg"));
            }
        } catch (Throwable th) {
            // Any failure, including a body that is not a JSON object, becomes code -400 with the
            // throwable's text as the message.
            apiResponse.setCode(-400);
            apiResponse.setSuccess(false);
            apiResponse.setErrorMsg(th.toString());
            JsonUtil.logParseErrorNoClass(str, th);
        }
        return apiResponse;
    }
}
