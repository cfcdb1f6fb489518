/*
 * Checks which callers may read an intercepted response from ChromeInterceptHTTPD. The server runs
 * on a free port with a lookup that gives the same JSON for every request id. Each /response
 * request carries an Origin header. The test compares the Access-Control-Allow-Origin header that
 * comes back for the configured tool server URL and for an unrelated page.
 */
package com.netease.yanxuan.wzptools.httpd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import holder.ServerConfigHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

// The browser intercept's local server, asked for an intercepted response by its request id as a page in a browser asks.
@RunWith(RobolectricTestRunner.class)
public class ChromeInterceptHTTPDTest {

    @Test
    public void onlyTheInterceptToolsPageMayReadAnInterceptedResponse() throws Exception {
        // The lookup ignores its request id, so whether the header is present depends only on the
        // Origin header sent.
        ChromeInterceptHTTPD server = new ChromeInterceptHTTPD(requestId -> "{\"code\":\"200\"}");
        // Port 0 lets the system choose a free port; getLocalPort reads the port that was chosen.
        int port = server.listen(0).getLocalPort();
        try {
            OkHttpClient client = new OkHttpClient();
            // The allowed origin is read from ServerConfigHolder rather than written out, so the
            // test follows whatever server URL is configured.
            String tool = ServerConfigHolder.getConfig().serverUrl;
            assertEquals(tool, allowedOrigin(client, port, tool));
            assertNull(allowedOrigin(client, port, "http://page.example"));
        } finally {
            server.stop();
        }
    }

    /**
     * Returns the header's value, or null when the response has none, as OkHttp's header() does.
     * try-with-resources closes the response body.
     */
    private static String allowedOrigin(OkHttpClient client, int port, String origin) throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1:" + port + "/response")
                .header("Origin", origin).header("requestId", "1").build();
        try (Response response = client.newCall(request).execute()) {
            return response.header("Access-Control-Allow-Origin");
        }
    }
}
