/*
 * Turns a raw string response into calls on a ResponseCallback. The parser builds an ApiResponse
 * for the request's model class: success delivers its data, a server failure delivers its code and
 * message, and a missing result delivers -400. Transport failures go to onErrorResponse, which
 * reports -100. Parse exceptions and transport errors also go to the global error callback taken
 * from HttpManager when the listener is built.
 */
package app.http.request;

import com.netease.volley.Response;
import com.netease.volley.VolleyError;

import app.logging.LogFacade;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;

public class DefaultResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public ResponseCallback callback;
    public NetworkRequest2 request;
    public ApiClient parser;
    /**
     * Read once in the constructor, so a later HttpManager.init does not change it for this
     * listener.
     */
    public GlobalErrorCallback errorCallback;

    public DefaultResponseListener(ResponseCallback callback, NetworkRequest2 request, ApiClient parser) {
        this.callback = callback;
        this.request = request;
        this.parser = parser;
        this.errorCallback = HttpManager.getGlobalCallback();
    }

    @Override
    public void onResponse(String response, Response<?> volleyResponse) {
        LogFacade.info(this.request != null ? this.request.getClass().getSimpleName() : "", "onResponse string = " + response);
        // With no callback nothing is parsed, so parse errors are not reported to the global
        // callback either.
        if (this.callback == null) {
            return;
        }
        Class modelClass = this.request.getModelClass();
        ApiResponse apiResponse = null;
        try {
            // The Volley response's result is passed to the parser only when it is a String,
            // otherwise null.
            String log = (volleyResponse == null || !(volleyResponse.result instanceof String)) ? null : (String) volleyResponse.result;
            apiResponse = this.parser.fetchObject(response, log, modelClass);
        } catch (Throwable e) {
            if (this.errorCallback != null) {
                this.errorCallback.onParseError(this.request.getUrl(), null, response);
            }
        }
        boolean isHandled = false;
        if (apiResponse != null) {
            if (apiResponse.isSuccess()) {
                this.callback.onHttpSuccessResponse(this.request.getTid(), this.request.getClass().getName(), apiResponse.getData());
                isHandled = true;
            } else {
                this.callback.onHttpErrorResponse(this.request.getTid(), this.request.getClass().getName(), apiResponse.getCode(), apiResponse.getErrorMessage());
            }
        } else {
            this.callback.onHttpErrorResponse(this.request.getTid(), this.request.getClass().getName(), -400, "parseResult is null");
        }
        // Logged for both server-reported failures and null parse results.
        if (!isHandled) {
            LogFacade.warn(this.request != null ? this.request.getClass().getSimpleName() : "", "onResponse = " + response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogFacade.warn(this.request != null ? this.request.getClass().getSimpleName() : "", "onErrorResponse error = " + (error != null ? error.toString() : ""));
        if (this.errorCallback != null) {
            this.errorCallback.onVolleyError(this.request.getUrl(), null, error);
        }
        // A null error still reaches the global callback but produces no per-request callback; a
        // null message is sent as an empty string.
        if (this.callback != null && error != null) {
            String emsg = error.getMessage();
            if (emsg == null) {
                emsg = "";
            }
            this.callback.onHttpErrorResponse(this.request.getTid(), this.request.getClass().getName(), -100, emsg);
        }
    }
}
