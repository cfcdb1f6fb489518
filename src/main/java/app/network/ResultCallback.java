/*
 * Receives the outcome of a request as one of three calls, each with the OkHttp response.
 */
package app.network;

import okhttp3.Response;

public interface ResultCallback<T> {
    void onError(Response response, int errorCode, Throwable error);

    void onFailure(Response response, String message);

    void onSuccess(Response response, T data);
}
