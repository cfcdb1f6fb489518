package app.network;

import httpclient.HttpResponse;

/**
 * Receives one request outcome: an error with a code, a failure message, or parsed data.
 */
public interface ResultCallback<T> {
    void onError(HttpResponse response, int errorCode, Throwable error);

    void onFailure(HttpResponse response, String message);

    void onSuccess(HttpResponse response, T data);
}
