package app.network;

import httpclient.HttpResponse;

/**
 * Static entry points for reporting a failed or errored response to a ResultCallback.
 */
public final class CallbackHelper<T> {
    public static void reportFailure(ResultCallback resultCallback, HttpResponse response, final String message) {
    }

    public static void reportError(ResultCallback resultCallback, HttpResponse response, final int errorCode, final Throwable error) {
    }
}
