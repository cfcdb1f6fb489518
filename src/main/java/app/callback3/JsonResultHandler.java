/*
 * Abstract hooks that hand a JSON response and a retry flag to a ResponseListener, on success or
 * on failure.
 */
package app.callback3;

import com.alibaba.fastjson.JSONObject;

/**
 * 结果处理函数
 */
public abstract class JsonResultHandler {

    public abstract void handleSuccess(JSONObject response, ResponseListener responseListener, boolean isRetry);

    public abstract void handleFailure(JSONObject response, ResponseListener responseListener, boolean isRetry);
}
