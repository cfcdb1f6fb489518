/*
 * Static entry points for reporting a failure message, or an error code with its cause, against a
 * ResultCallback; their bodies do nothing with the arguments.
 */
package app.network;

import okhttp3.Response;

public final class CallbackHelper<T> {
    public static void reportFailure(ResultCallback resultCallback, Response response, final String message) {
    }

    public static void reportError(ResultCallback resultCallback, Response response, final int errorCode, final Throwable error) {
    }
}
