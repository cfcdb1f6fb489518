// Stub: stands in for the maker's volley fork's HurlStack: performs one request over HTTP (through okhttp) and answers with an org.apache.http response, as its subclasses expect.
package com.netease.volley.toolbox;

import com.netease.volley.AuthFailureError;
import com.netease.volley.Request;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class HurlStack {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public HurlStack() {
    }

    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>(additionalHeaders);
        headers.putAll(request.getHeaders());

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        byte[] body = request.getBody();
        String contentType = request.getBodyContentType();
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                if (body != null) {
                    builder.post(toBody(contentType, body));
                } else {
                    builder.get();
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.POST:
                builder.post(toBody(contentType, body));
                break;
            case Request.Method.PUT:
                builder.put(toBody(contentType, body));
                break;
            case Request.Method.DELETE:
                builder.method("DELETE", body == null ? null : toBody(contentType, body));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(toBody(contentType, body));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }

        int timeoutMs = request.getTimeoutMs();
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        try (okhttp3.Response okResponse = client.newCall(builder.build()).execute()) {
            BasicHttpResponse response = new BasicHttpResponse(new BasicStatusLine(
                    new ProtocolVersion("HTTP", 1, 1), okResponse.code(), okResponse.message()));
            for (String name : okResponse.headers().names()) {
                response.addHeader(name, okResponse.header(name));
            }
            ResponseBody responseBody = okResponse.body();
            // The stub reads the whole body into memory and closes the okhttp response before
            // returning, whereas Volley's HurlStack hands back an entity whose content still
            // streams from the open connection.
            ByteArrayEntity entity = new ByteArrayEntity(responseBody == null ? new byte[0] : responseBody.bytes());
            String responseType = okResponse.header("Content-Type");
            if (responseType != null) {
                entity.setContentType(responseType);
            }
            response.setEntity(entity);
            return response;
        }
    }

    private static RequestBody toBody(String contentType, byte[] body) {
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        return RequestBody.create(body == null ? new byte[0] : body, mediaType);
    }
}
