/*
 * Delivers a request's outcome: a status code with a parsed JSON body, or only an error code.
 */
package app.stat.callback;

import com.alibaba.fastjson.JSONObject;

public interface FetchCallback {

    void onResponse(int code, JSONObject json);

    void onError(int code);
}
