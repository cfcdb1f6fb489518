/*
 * List variant of DefaultResponseListener. It parses with fetchArray and reports success data, a
 * server error, or -400 to the callback. Transport errors use the inherited onErrorResponse.
 */
package app.http.request;

import com.netease.volley.Response;

import app.logging.LogFacade;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;

public class JsonResponseListener extends DefaultResponseListener {

    public JsonResponseListener(ResponseCallback callback, NetworkRequest2 request, ApiClient parser) {
        super(callback, request, parser);
    }

    @Override
    public void onResponse(String response, Response<?> volleyResponse) {
        LogFacade.info(this.request != null ? this.request.getClass().getSimpleName() : "", "onResponse = " + response);
        // With no callback the response is only logged, and no parsing or global error reporting
        // happens.
        if (this.callback == null) {
            return;
        }
        ApiResponse apiResponse = null;
        try {
            String log = (volleyResponse == null || !(volleyResponse.result instanceof String)) ? null : (String) volleyResponse.result;
            // A thrown parse error notifies the global callback and then falls through to the -400
            // report.
            apiResponse = this.parser.fetchArray(response, log, this.request.getModelClass());
        } catch (Throwable e) {
            if (this.errorCallback != null) {
                this.errorCallback.onParseError(this.request.getUrl(), null, response);
            }
        }
        // Unlike the parent, a server-reported failure returns without the warning log; only a
        // null parse result is logged below.
        if (apiResponse != null) {
            if (apiResponse.isSuccess()) {
                this.callback.onHttpSuccessResponse(this.request.getTid(), this.request.getClass().getName(), apiResponse.getData());
                return;
            } else {
                this.callback.onHttpErrorResponse(this.request.getTid(), this.request.getClass().getName(), apiResponse.getCode(), apiResponse.getErrorMessage());
                return;
            }
        }
        this.callback.onHttpErrorResponse(this.request.getTid(), this.request.getClass().getName(), -400, "parseResult is null");
        LogFacade.warn(this.request != null ? this.request.getClass().getSimpleName() : "", "onResponse = " + response);
    }
}
