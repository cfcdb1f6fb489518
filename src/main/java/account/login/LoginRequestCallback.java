/*
 * Holds a request that needed login and replays it once login succeeds, or reports the failure to
 * the request's listener when login fails.
 */
package account.login;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hthttp.HttpRequest;

public class LoginRequestCallback implements LoginCallback {

    public HttpRequest request;
    public HttpCallback listener;
    /**
     * Chooses which query method replays the request after login: queryArray when true, query
     * otherwise.
     */
    public boolean autoRetry;

    public LoginRequestCallback(HttpRequest request, HttpCallback listener, boolean autoRetry) {
        this.request = request;
        this.listener = listener;
        this.autoRetry = autoRetry;
    }

    @Override
    public void onLoginFailed() {
        if (listener != null) {
            // Reports error code 600 with an empty message, tagged with the request's tid and
            // class name. Nothing is reported when the listener is null.
            listener.onHttpErrorResponse(request.getTid(), request.getClass().getName(), 600, "");
        }
    }

    @Override
    public void onLoginSuccess() {
        if (autoRetry) {
            request.queryArray(listener);
        } else {
            request.query(listener);
        }
    }
}
