/*
 * Contract for turning a request string into an ApiResponse, either synchronously as one object or
 * a list, or asynchronously through a ResponseCallback.
 */
package net.rentarex;

public interface HttpRequester {

    ApiResponse fetch(String json, String tag, Class cls);

    ApiResponse fetchList(String json, String tag, Class cls);

    void fetchAsync(String json, String tag, Class cls, ResponseCallback responseCallback);

    void fetchListAsync(String json, String tag, Class cls, ResponseCallback responseCallback);
}
