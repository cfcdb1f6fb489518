/*
 * Describes a request object that RequestBuilder fills through these setters and that is then
 * turned into a Volley Request<String>, which reports back to the given HttpCallback.
 */
package app.retrofit.request;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;

import java.util.Map;

public interface RequestSpec<T> {

    Request<String> toRequest(HttpCallback httpCallback, boolean force);

    void setUrl(String url);

    void setApi(String api);

    /**
     * Receives the numeric code RequestBuilder derives from the HTTP method name.
     */
    void setMethod(int method);

    void setHeaders(Map<String, String> header);

    void setBodyFields(Map<String, Object> field);

    void setQueryParams(Map<String, String> queryParams);

    void setResponseClass(Class responseClass);
}
