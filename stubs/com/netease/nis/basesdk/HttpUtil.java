// Stand-in for the carrier quick-login SDK, which the tree lacks and which is not rebuilt (a carrier service): written from its callers.
package com.netease.nis.basesdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET requests of the quick-login SDK, run off the calling thread.
 */
public final class HttpUtil {

    public interface ResponseCallBack {
        void onSuccess(String response);

        void onError(int statusCode, String errMsg);
    }

    private HttpUtil() {
    }

    /**
     * The carriers want this request over mobile data; here it goes over the active network.
     */
    public static void doGetRequestByMobileNet(Context context, String url, ResponseCallBack callBack) {
        doGetRequestByForm(url, callBack);
    }

    public static void doGetRequestByForm(final String url, final ResponseCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    int code = conn.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        callBack.onError(code, conn.getResponseMessage());
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                    callBack.onSuccess(out.toString("UTF-8"));
                } catch (Exception e) {
                    callBack.onError(-1, e.getMessage());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }, "quicklogin-http").start();
    }
}
