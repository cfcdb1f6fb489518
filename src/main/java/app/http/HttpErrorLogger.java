/*
 * On a Volley error with a non-empty url, a timeout also submits feedback keyed by the url's host,
 * and every non-null error is reported with the url, its message and the HTTP status code. Parse
 * errors go to the traffic monitor's asynchronous write.
 */
package app.http;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.hearttouch.hthttp.HttpErrorHandler;
import com.netease.volley.NetworkResponse;
import com.netease.volley.TimeoutError;
import com.netease.volley.VolleyError;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.common.talnolor.util.log.TrafficMonitor;

import java.util.Locale;

/**
 * http的接口返回错误的时候，打印log
 * 以及parse json出错时，记录url、traceID和错误信息
 */
public class HttpErrorLogger implements HttpErrorHandler {
    @Override
    public void onVolleyError(String url, String traceID, VolleyError error) {
        // A null or empty url skips all reporting, timeouts included.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (error instanceof TimeoutError) {
            String host = Uri.parse(url).getHost();
            FeedbackLog.submitFeedback("Http", host, url, null,
                    "request timeout");
        }
        if (error != null) {
            NetworkResponse response = error.networkResponse;
            // With no network response attached, the status is reported as 0.
            int statusCode = (response != null) ? response.statusCode:0;
            FeedbackLog.reportError("HttpError", String.format(Locale.CHINA,"url=%s; msg=%s; code=%d", url, error.getMessage(), statusCode));
        }
    }

    @Override
    public void onParseError(String url, String traceID, String msg) {
        TrafficMonitor.getInstance().writeAsync(url, traceID, msg);
    }
}
