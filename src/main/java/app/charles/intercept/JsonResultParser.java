/*
 * Turns a JSON reply envelope into an ApiResponse, reading its "code" field to decide success and
 * mapping "data" onto a model class. The synchronous fetch methods parse directly, while the async
 * ones hand the same arguments plus an array flag to RequestExecutor along with this parser. Each
 * parse can also try a second JSON text, which is attached as a chained result when the first one
 * fails.
 */
package app.charles.intercept;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.http.request.HttpStatus;
import app.util3.JsonUtil;
import app.util3.LogUtils2;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;
import net.rentarex.RequestExecutor;
import net.rentarex.ResponseCallback;

public class JsonResultParser implements ApiClient {

    public static JsonResultParser instance;

    /**
     * Lazily creates the shared parser on first use, checking again inside the class lock before
     * creating it.
     */
    public static JsonResultParser getInstance() {
        if (instance == null) {
            synchronized (JsonResultParser.class) {
                if (instance == null) {
                    instance = new JsonResultParser();
                }
            }
        }
        return instance;
    }

    @Override
    public ApiResponse fetchArray(String response, String jsonData, Class cls) {
        return parseInternal(response, jsonData, cls, true);
    }

    @Override
    public ApiResponse fetchObject(String response, String jsonData, Class cls) {
        return parseInternal(response, jsonData, cls, false);
    }

    @Override
    public void fetchObjectAsync(String response, String jsonData, Class cls, ResponseCallback responseCallback) {
        RequestExecutor.enqueueRequestWithParam(this, response, jsonData, cls, false, responseCallback);
    }

    @Override
    public void fetchArrayAsync(String response, String jsonData, Class cls, ResponseCallback responseCallback) {
        RequestExecutor.enqueueRequestWithParam(this, response, jsonData, cls, true, responseCallback);
    }

    public final ApiResponse parseInternal(String response, String jsonData, Class cls, boolean isArray) {
        // An empty or null body yields null instead of an ApiResponse, so callers must handle a
        // null result.
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        ApiResponse primaryResult = parseResponse(response, cls, isArray);

        // The fallback text is parsed only when the primary parse failed, and it is kept only if
        // it succeeds; the primary result is still what is returned, carrying the fallback as its
        // chained result.
        if (!TextUtils.isEmpty(jsonData) && !primaryResult.isSuccess()) {
            ApiResponse fallbackResult = parseResponse(jsonData, cls, isArray);
            if (fallbackResult.isSuccess()) {
                primaryResult.setChained(fallbackResult);
            }
        }

        return primaryResult;
    }

    public final ApiResponse parseResponse(String responseStr, Class cls, boolean isArray) {
        ApiResponse apiResponse = new ApiResponse();
        try {
            JSONObject json = JSON.parseObject(responseStr);
            apiResponse.setJson(json);
            // setUrl receives the raw response text here, not a URL.
            apiResponse.setUrl(responseStr);

            int code = json.getIntValue("code");
            apiResponse.setCode(code);

            if (HttpStatus.isSuccessCode(code)) {
                apiResponse.setSuccess(true);
                if (cls == null) {
                    apiResponse.setData(null);
                } else {
                    LogUtils2.debug("DefaultWzpHttpJsonParser", "onResponse: " + cls.getName());
                    if (isArray) {
                        // Array data is serialized again and parsed as a list of cls elements, so
                        // each element is mapped onto the model class.
                        String prettyJson = JsonUtil.toJsonString(json.getJSONArray("data"), true);
                        apiResponse.setData(JSON.parseArray(prettyJson, cls));
                    } else {
                        Object dataObj = json.getObject("data", cls);
                        apiResponse.setData(dataObj);
                    }
                }
            } else {
                // On a non-success code the "scheme" field becomes the tag. The 429 branch
                // later routes it through SchemeRouter.
                apiResponse.setErrorMessage(json.getString("errorMsg"));
                apiResponse.setTag(json.getString("scheme"));
            }
        } catch (Throwable throwable) {
            // Any failure, including text that is not a JSON object, ends as code -400 with the
            // exception text as the message.
            apiResponse.setCode(-400);
            apiResponse.setSuccess(false);
            apiResponse.setErrorMessage(throwable.toString());
            JsonUtil.logParseErrorNoClass(responseStr, throwable);
        }

        return apiResponse;
    }
}
