/*
 * Opens HttpURLConnection objects through OkUrlFactory, all backed by one shared OkHttp client.
 */
package app.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

public class HttpConnector {

    public static OkUrlFactory urlFactory = new OkUrlFactory(new OkHttpClient.Builder()
            .addNetworkInterceptor(chain -> {
                try {
                    // Any exception from the chain, checked or not, is rethrown as an IOException
                    // that carries only its message.
                    return chain.proceed(chain.request());
                } catch (Exception e) {
                    throw new IOException(e.getMessage());
                }
            }).build());

    public static HttpURLConnection open(URL url) {
        return urlFactory.open(url);
    }
}
