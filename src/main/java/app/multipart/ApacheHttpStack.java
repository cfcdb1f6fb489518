/*
 * Sends multipart requests through the Apache HTTP client and leaves every other request to the
 * inherited HurlStack path. performRequest routes a MultipartRequest to executeRequest, which
 * builds the matching Apache request object with createRequest, copies headers onto it, sets
 * connection and socket timeouts and runs it on a new DefaultHttpClient. For POST, PUT and PATCH,
 * attachBody supplies the multipart entity as the body.
 */
package app.multipart;

import com.netease.volley.AuthFailureError;
import net.syvevex.MultipartRequest;
import com.netease.volley.Request;
import com.netease.volley.toolbox.HttpClientStack;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import com.netease.volley.toolbox.HurlStack;

public class ApacheHttpStack extends HurlStack {
    public static void addHeaders(HttpUriRequest httpUriRequest, Map<String, String> map) {
        // setHeader replaces any existing header of the same name, so when two calls set the same
        // name the later one wins.
        for (String str : map.keySet()) {
            httpUriRequest.setHeader(str, map.get(str));
        }
    }

    // Method codes: -1 GET or POST depending on body, 0 GET, 1 POST, 2 PUT, 3 DELETE, 7 PATCH.
    public static HttpUriRequest createRequest(Request<?> request, Map<String, String> map) throws AuthFailureError {
        int method = request.getMethod();
        if (method != -1) {
            if (method != 0) {
                if (method != 1) {
                    if (method == 2) {
                        HttpPut httpPut = new HttpPut(request.getUrl());
                        if (request.getBodyContentType() != null) {
                            httpPut.addHeader("Content-Type", request.getBodyContentType());
                        }
                        attachBody(httpPut, request);
                        return httpPut;
                    }
                    if (method != 3) {
                        // PATCH gets a Content-Type header and, for a MultipartRequest, a body.
                        if (method == 7) {
                            HttpClientStack.HttpPatch httpPatch = new HttpClientStack.HttpPatch(request.getUrl());
                            if (request.getBodyContentType() != null) {
                                httpPatch.addHeader("Content-Type", request.getBodyContentType());
                            }
                            attachBody(httpPatch, request);
                            return httpPatch;
                        }
                        throw new IllegalStateException("Unknown request method.");
                    }
                    return new HttpDelete(request.getUrl());
                }
                HttpPost httpPost = new HttpPost(request.getUrl());
                httpPost.addHeader("Content-Type", request.getBodyContentType());
                attachBody(httpPost, request);
                return httpPost;
            }
            return new HttpGet(request.getUrl());
        }
        // For -1 the body decides: a non-null byte array, such as three bytes from getBody, yields
        // a POST that carries exactly those bytes as a ByteArrayEntity, while null yields a plain
        // GET.
        byte[] body = request.getBody();
        if (body != null) {
            HttpPost httpPost = new HttpPost(request.getUrl());
            if (request.getBodyContentType() != null) {
                httpPost.addHeader("Content-Type", request.getBodyContentType());
            }
            httpPost.setEntity(new ByteArrayEntity(body));
            return httpPost;
        }
        return new HttpGet(request.getUrl());
    }

    public static void attachBody(HttpEntityEnclosingRequestBase httpEntityEnclosingRequestBase, Request<?> request) throws AuthFailureError {
        // A request that is not a MultipartRequest gets no entity here, so a POST, PUT or PATCH
        // built for it by createRequest goes out without a body.
        if (!(request instanceof MultipartRequest)) {
            return;
        }
        httpEntityEnclosingRequestBase.setEntity(((MultipartRequest) request).getMultipartEntity());
    }

    public HttpResponse executeRequest(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError {
        HttpUriRequest httpUriRequestCreateRequest = createRequest(request, map);
        addHeaders(httpUriRequestCreateRequest, map);
        // Request headers are applied after the extra map, so if both hold, say, Accept, the value
        // from request.getHeaders() is the one sent.
        addHeaders(httpUriRequestCreateRequest, request.getHeaders());
        HttpParams params = httpUriRequestCreateRequest.getParams();
        // Fixed timeouts are used; the request's own timeout is not applied.
        request.getTimeoutMs();
        // Values are in milliseconds: five seconds to connect and six seconds of waiting for data
        // on the socket.
        HttpConnectionParams.setConnectionTimeout(params, 5000);
        HttpConnectionParams.setSoTimeout(params, 6000);
        // A new client is created on every call and configured with the same parameters the
        // request carries.
        HttpClient httpClient = new DefaultHttpClient(params);
        return httpClient.execute(httpUriRequestCreateRequest);
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError {
        // Only multipart requests take the Apache path; all others keep HurlStack's behaviour
        // unchanged.
        if (!(request instanceof MultipartRequest)) {
            return super.performRequest(request, map);
        }
        return executeRequest(request, map);
    }
}
