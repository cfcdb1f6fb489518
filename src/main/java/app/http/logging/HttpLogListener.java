/*
 * Global Volley error hook: failures with an empty URL are ignored, timeouts file feedback with
 * the URL's host, and the URL, message and status are logged; JSON parse errors go straight to
 * NetFeedbackUploader.
 */
package app.http.logging;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.volley.NetworkResponse;
import com.netease.volley.TimeoutError;
import com.netease.volley.VolleyError;

import app.feedback.log.FeedbackUtil;
import app.feedback.log.NetFeedbackUploader;
import app.http.request.GlobalErrorCallback;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import java.util.Locale;

public class HttpLogListener implements GlobalErrorCallback {

    @Override
    public void onVolleyError(String url, String traceId, VolleyError error) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (error instanceof TimeoutError) {
            // Uri.parse supplies the host part, which can be null for a URL without one.
            String host = Uri.parse(url).getHost();
            FeedbackLog.submitFeedback("Http", host, url, null, "request timeout");
        }

        // Stays 0 when the error carries no network response; a null error skips the log line
        // entirely.
        int statusCode = 0;
        if (error != null) {
            NetworkResponse netResponse = error.networkResponse;
            if (netResponse != null) {
                statusCode = netResponse.statusCode;
            }
            FeedbackUtil.logKeyValue("HttpError", String.format(Locale.CHINA, "url=%s; msg=%s; code=%d", url, error.getMessage(), statusCode));
        }
    }

    @Override
    public void onParseError(String url, String response, String jsonData) {
        NetFeedbackUploader.getInstance().reportJsonError(url, response, jsonData);
    }
}
