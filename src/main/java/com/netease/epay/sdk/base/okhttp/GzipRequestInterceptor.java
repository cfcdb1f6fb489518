/*
 * Swaps the body of each request that has one, and no Content-Encoding of its own, for a body that
 * gzips the original as it is written. The header tells the server to inflate it. The method and
 * content type stay as they were.
 */
package com.netease.epay.sdk.base.okhttp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Sends request bodies gzipped ("Content-Encoding: gzip"), for the monitoring uploads.
 */
public class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // Requests with no body or an existing encoding go on untouched, so nothing is compressed
        // twice.
        if (original.body() == null || original.header("Content-Encoding") != null) {
            return chain.proceed(original);
        }
        Request compressed = original.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(original.method(), gzip(original.body()))
                .build();
        return chain.proceed(compressed);
    }

    private static RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                // Keeps the uncompressed data's type; the encoding header alone says it is
                // gzipped.
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // The compressed size is unknown until the body has been written, so -1 leaves the
                // length unset and OkHttp sends the body in chunks.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink flushes the compressed data and writes the gzip trailer;
                // without it the server receives an incomplete stream.
                gzipSink.close();
            }
        };
    }
}
