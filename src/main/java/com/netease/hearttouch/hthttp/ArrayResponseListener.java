/*
 * Response listener for list endpoints. It reuses the parent's fields and transport error
 * handling, but parses the body with the parser's fetchList and then passes the parsed data, or
 * the API's error code and message, to the callback.
 */
package com.netease.hearttouch.hthttp;

import app.log.LogFacade;
import com.netease.volley.Response;
import net.rentarex.ApiResponse;
import net.rentarex.HttpRequester;

public class ArrayResponseListener  extends  ModelResponseListener{

    public ArrayResponseListener(HttpCallback callback, HttpRequest request, HttpRequester parser) {
        super(callback, request, parser);
    }

    @Override
    public void onResponse(String string,Response<?> response) {
        LogFacade.warn(request  == null ? "" : request.getClass().getSimpleName(),"onResponse = " + string);

        if (callback == null) {
            return;
        }

        ApiResponse apiResponse = null;
        try {
            apiResponse = parser
                    .fetchList(string,
                            response != null && response.result instanceof String ? (String) response.result : null,
                            request.getModelClass());

        } catch (Throwable e) {
            // A thrown parse error goes to the handler with a null trace id and leaves apiResponse
            // null, so the callback below still receives code -400.
            HttpErrorHandler errorHandler  = this.errorHandler;
            if (errorHandler != null) {
                errorHandler.onParseError(request.getUrl(), null, string);
            }
        }

        if (apiResponse != null) {
            if (apiResponse.isSuccess()) {
                callback.onHttpSuccessResponse(request.getTid(),request.getClass().getName(), apiResponse.getData());
            } else {
                callback.onHttpErrorResponse(request.getTid(),request.getClass().getName(), apiResponse.getCode(),
                        apiResponse.getErrorMessage());
            }
        } else {
            callback.onHttpErrorResponse(request.getTid(),request.getClass().getName(), -400, "parseResult is null");
            // Unlike the parent, the raw body is logged at notice level only when parsing yields
            // nothing, not when the API reports failure.
            LogFacade.notice(request  == null ? "" : request.getClass().getSimpleName(),"onResponse = " + string);
        }
    }
}
