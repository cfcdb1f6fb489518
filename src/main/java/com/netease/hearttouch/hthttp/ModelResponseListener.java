/*
 * Bridges Volley results to an HttpCallback for a single model. A successful body is parsed into
 * an ApiResponse with the chosen parser and routed to the success or error callback, while
 * transport errors go to both the error handler and the callback. The error handler is copied from
 * HttpManager at construction, so a later init does not affect existing listeners.
 */
package com.netease.hearttouch.hthttp;

import app.log.LogFacade;
import com.netease.volley.Response;
import com.netease.volley.VolleyError;
import net.rentarex.ApiResponse;
import net.rentarex.HttpRequester;

/**
 * model response listener.
 */
public class ModelResponseListener implements Response.Listener<String>,  Response.ErrorListener {
    public HttpCallback callback;
    public HttpRequest request;
    public HttpRequester parser;
    public HttpErrorHandler errorHandler;
    public ModelResponseListener (HttpCallback callback, HttpRequest request, HttpRequester parser) {
        this.callback = callback;
        this.request =  request;
        this.parser = parser;
        errorHandler = HttpManager.getErrorHandler();
    }


    @Override
    public void onResponse(String string,Response<?> response) {
        LogFacade.warn(request  == null ? "" : request.getClass().getSimpleName(),"onResponse string = " + string);

        // With no callback the body is not parsed at all, so no parse error is reported either.
        if (callback == null) {
            return;
        }
        Class modelClass = request.getModelClass();
        boolean isSuccess = false;
        ApiResponse apiResponse = null;
        try {
            apiResponse = parser
                    .fetch(string,
                            response != null && response.result instanceof String ? (String) response.result : null,
                            modelClass);

        } catch (Throwable e) {
            // Any Throwable from parsing goes to the handler with a null trace id. apiResponse
            // stays null, so the callback below also gets -400.
            HttpErrorHandler errorHandler  = this.errorHandler;
            if (errorHandler != null) {
                errorHandler.onParseError(request.getUrl(), null, string);
            }
        }

        if (apiResponse != null) {
            if (apiResponse.isSuccess()) {
                isSuccess = true;
                callback.onHttpSuccessResponse(request.getTid(),request.getClass().getName(), apiResponse.getData());
            } else {
                callback.onHttpErrorResponse(request.getTid(),request.getClass().getName(), apiResponse.getCode(),
                        apiResponse.getErrorMessage());
            }
        } else {
            isSuccess = false;
            callback.onHttpErrorResponse(request.getTid(),request.getClass().getName(), -400, "parseResult is null");
        }

        // The raw body is logged both for API-reported failures and for bodies that could not be
        // parsed.
        if(!isSuccess){
            LogFacade.notice(request  == null ? "" : request.getClass().getSimpleName(),"onResponse = " + string);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogFacade.notice(request  == null ? "" : request.getClass().getSimpleName(),"onErrorResponse error = " + (error != null ? error.toString() : ""));
        HttpErrorHandler errorHandler  = this.errorHandler;
        if (errorHandler != null) {
            // The handler is told even when there is no callback.
            errorHandler.onVolleyError(request.getUrl(), null, error);
        }

        // The callback receives code -100 with the error message, or an empty string when there is
        // none; a null error reaches only the handler and the log.
        if (callback != null && error != null) {
            String errorMsg = error.getMessage() != null ? error.getMessage() : "";
            callback.onHttpErrorResponse(request.getTid(),request.getClass().getName(), -100, errorMsg);
        }
    }
}
