/*
 * Callback that receives either a JSON response or an error, each tagged with a retry count.
 */
package app.callback3;

import com.alibaba.fastjson.JSONObject;

/**
 * 回调接口
 */
public interface ResponseListener {

    void onResponse(int retryNum, JSONObject response);

    void onError(int retryNum);


}
