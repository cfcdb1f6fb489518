/*
 * Collects request and response details of one HTTP call and flattens them into a map for
 * reporting. Strings and longs go through the CommonUtils helpers, the signal level is added only
 * when set, and useProxy is written directly on every call.
 */
package app.metrics.model;

import com.netease.caesarapm.android.apm.span.dbm.Dbm;

import app.apm.sdk.core.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Http 请求相关数据
 */
public class HttpMetrics {

    public String errorMessage;

    public long responseSize;

    public long serverSpend;

    public String method;

    public String responseBody;

    public String responseHeader;

    public String requestHeader;

    public String requestBody;

    public String position;

    public String port;

    public Dbm.Level dbmLevel;

    public int useProxy;

    public HttpMetrics() {
    }

    public Map<String, Object> toMap() {
        Map<String, Object> result = new HashMap<>();
        // errorMessage is sent under the key errMsg.
        CommonUtils.putString("errMsg", errorMessage, result);

        CommonUtils.putLong("responseSize", responseSize, result);
        CommonUtils.putLong("serverSpend", serverSpend, result);

        // method is sent under the key f_method.
        CommonUtils.putString("f_method", method, result);

        CommonUtils.putString("responseBody", responseBody, result);
        CommonUtils.putString("responseHeader", responseHeader, result);

        CommonUtils.putString("requestHeader", requestHeader, result);
        CommonUtils.putString("requestBody", requestBody, result);

        CommonUtils.putString("position", position, result);

        CommonUtils.putString("port", port, result);

        // A null level, meaning no signal reading was attached, leaves the dbm key out.
        if (dbmLevel != null) CommonUtils.putValue("dbm", dbmLevel.getValue(), result);

        // Put without a helper, so the key is present even at the default 0.
        result.put("useProxy", useProxy);
        return result;
    }
}
