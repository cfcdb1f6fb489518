/*
 * Holds a prepared request and its callback so that QueryExecutor can run the query later, or tell
 * the callback about an error instead of running it.
 */
package app.login.task;

import com.alibaba.fastjson.JSONObject;

import app.http.request.NetworkRequest2;
import app.http.request.ResponseCallback;

/**
 * @description 查询实现，失败时通知回调
 */

public class DelayedQuery implements QueryExecutor {

    public NetworkRequest2 task;
    public ResponseCallback callback;
    public JSONObject params;
    public boolean arrayMode;

    public DelayedQuery(NetworkRequest2 task, ResponseCallback callback, JSONObject params, boolean arrayMode) {
        this.task = task;
        this.callback = callback;
        this.params = params;
        this.arrayMode = arrayMode;
    }

    @Override
    public void execute() {
        // arrayMode selects queryArray instead of query, and both get the stored callback.
        if (arrayMode) {
            task.queryArray(callback);
        } else {
            task.query(callback);
        }
    }

    @Override
    public void notifyError() {
        // A null callback makes this do nothing; otherwise error code 600 with an empty message is
        // reported under the task's id and class name.
        if (callback != null) {
            callback.onHttpErrorResponse(task.getTid(), task.getClass().getName(), 600, "");
        }
    }
}
