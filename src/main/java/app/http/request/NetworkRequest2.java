/*
 * The contract a request exposes to listeners and callers: the model class for parsing, an id
 * echoed back in callbacks, its full URL, and asynchronous single-object or list queries with an
 * optional parser.
 */
package app.http.request;

import com.netease.volley.Request;
import net.rentarex.ApiClient;

public interface NetworkRequest2 {
    Class getModelClass();

    int getTid();

    String getUrl();

    Request<String> query(ResponseCallback responseCallback);

    Request<String> query(ResponseCallback responseCallback, ApiClient apiClient);

    Request<String> queryArray(ResponseCallback responseCallback);

    Request<String> queryArray(ResponseCallback responseCallback, ApiClient apiClient);
}
