/*
 * A request task that reports its id and sends itself, optionally through a given ApiClient,
 * returning the volley request.
 */
package app.api;

import app.http.request.ResponseCallback;
import com.netease.volley.Request;
import net.rentarex.ApiClient;

public interface SharedRequestTaskApi {
    int getTid();

    Request<String> query(ResponseCallback callback);

    Request<String> query(ResponseCallback callback, ApiClient apiClient);
}
