/*
 * Receives an HTTP outcome as a failure, the raw response text, or a parsed result of type T.
 */
package app.splash.guide;

import okhttp3.Response;

public interface ResponseCallback<T> {

    void onFailure(Response response, int failureCode, Throwable throwable);

    void onText(Response response, String responseText);

    void onSuccess(Response response, T t);
}
