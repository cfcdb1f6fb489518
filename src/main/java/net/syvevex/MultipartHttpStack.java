/*
 * Sends Volley requests, routing MultipartRequest instances through Apache HttpClient and all
 * other requests through the inherited HurlStack path. For a multipart request, buildRequest picks
 * the Apache request class from the Volley method and attachBody sets the request's
 * MultipartEntity as the body. executeRequest then adds headers, applies fixed timeouts and runs
 * the request on a newly created DefaultHttpClient.
 */
package net.syvevex;

import com.netease.volley.AuthFailureError;
import com.netease.volley.Request;
import com.netease.volley.toolbox.HttpClientStack;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpEntity;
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
import org.apache.http.protocol.HTTP;

import com.netease.volley.toolbox.HurlStack;

public class MultipartHttpStack extends HurlStack {
    public static void addHeaders(HttpUriRequest httpRequest, Map<String, String> headers) {
        // setHeader replaces any header already set under the same name, so when this runs twice
        // the later map wins on clashes.
        for (String key : headers.keySet()) {
            httpRequest.setHeader(key, headers.get(key));
        }
    }

    public static void attachBody(HttpEntityEnclosingRequestBase httpRequest, Request<?> request)
            throws AuthFailureError {

        // Non-multipart requests get no entity here, so they leave this method without a body.
        if (!(request instanceof MultipartRequest)) {
            return;
        } else {
            MultipartEntity me = ((MultipartRequest<?>) request).getMultipartEntity();
            httpRequest.setEntity(me);
        }

    }

    /**
     * Create the request object for different method type
     */
    public static HttpUriRequest buildRequest(Request<?> request, Map<String, String> headers)
            throws AuthFailureError {
        switch (request.getMethod()) {
            // The legacy method chooses POST only when getBody returns bytes, and otherwise GET.
            // For a MultipartRequest, getBody serializes the whole multipart body into memory.
            case Request.Method.DEPRECATED_GET_OR_POST: {
                byte[] postBody = request.getBody();
                if (postBody != null) {
                    HttpPost postRequest = new HttpPost(request.getUrl());
                    if (request.getBodyContentType() != null) {
                        postRequest.addHeader(HTTP.CONTENT_TYPE, request.getBodyContentType());
                    }
                    HttpEntity entity;
                    entity = new ByteArrayEntity(postBody);
                    postRequest.setEntity(entity);
                    return postRequest;
                } else {
                    return new HttpGet(request.getUrl());
                }
            }
            case Request.Method.GET:
                return new HttpGet(request.getUrl());
            case Request.Method.DELETE:
                return new HttpDelete(request.getUrl());
            // MultipartRequest constructs itself with Method.POST, so multipart uploads normally
            // arrive here. Unlike PUT and PATCH, this branch adds the content-type header
            // unconditionally.
            case Request.Method.POST: {
                HttpPost postRequest = new HttpPost(request.getUrl());
                postRequest.addHeader(HTTP.CONTENT_TYPE, request.getBodyContentType());
                attachBody(postRequest, request);
                return postRequest;
            }
            case Request.Method.PUT: {
                HttpPut putRequest = new HttpPut(request.getUrl());
                if (request.getBodyContentType() != null) {
                    putRequest.addHeader(HTTP.CONTENT_TYPE, request.getBodyContentType());
                }
                attachBody(putRequest, request);
                return putRequest;
            }
            // PATCH is built the same way as PUT, using Volley's HttpClientStack.HttpPatch as the
            // entity-enclosing request class.
            case Request.Method.PATCH: {
                HttpEntityEnclosingRequestBase patchRequest
                        = new HttpClientStack.HttpPatch(request.getUrl());
                if (request.getBodyContentType() != null) {
                    patchRequest.addHeader(HTTP.CONTENT_TYPE, request.getBodyContentType());
                }
                attachBody(patchRequest, request);
                return patchRequest;
            }
            default:
                throw new IllegalStateException("Unknown request method.");
        }
    }

    /**
     * Perform the request with headers.
     */
    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // Only MultipartRequest takes the Apache path; anything else is handled exactly as
        // HurlStack handles it.
        if (!(request instanceof MultipartRequest)) {
            return super.performRequest(request, additionalHeaders);
        }
        return executeRequest(request, additionalHeaders);


    }

    public HttpResponse executeRequest(Request<?> request, Map<String,String> additionalHeaders) throws IOException,
            AuthFailureError {
        HttpUriRequest httpRequest = buildRequest(request, additionalHeaders);
        // Request headers are applied after the additional headers, so on a name clash the
        // request's own value is the one sent.
        addHeaders(httpRequest, additionalHeaders);
        addHeaders(httpRequest, request.getHeaders());
        HttpParams httpParams = httpRequest.getParams();
        request.getTimeoutMs();
        // Timeouts are fixed at 5000 ms to connect and 6000 ms between reads, whatever timeout the
        // request itself reports.
        HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
        HttpConnectionParams.setSoTimeout(httpParams, 6000);
        // A new client is created for every call, built from the request's params, which now hold
        // these timeouts.
        HttpClient httpclient = new DefaultHttpClient(httpParams);
        HttpResponse response = httpclient.execute(httpRequest);
      return  response;
    }
}
