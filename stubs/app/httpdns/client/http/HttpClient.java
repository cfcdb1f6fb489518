// Stand-in for the HTTPDNS SDK's HTTP client: one plain request to the DNS server over HttpURLConnection.
package app.httpdns.client.http;

import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.httpdns.client.callback.RequestListener;
import app.httpdns.client.model.HttpResponse;

/**
 * Sends the request with 5-second connect and read timeouts, skipping any header whose key or
 * value is null; a reply carries the body read as UTF-8 and the milliseconds since the call began,
 * and an opened connection is always disconnected.
 */
public class HttpClient {
    public static final int TIMEOUT_MS = 5000;

    /** A GET, or a POST of body when there is one; null unless the server answers 200. */
    public static HttpResponse request(String url, String body, Map<String, String> headers, RequestListener listener) {
        long start = SystemClock.elapsedRealtime();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return new HttpResponse(code, bytes.toString("UTF-8"), SystemClock.elapsedRealtime() - start);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
