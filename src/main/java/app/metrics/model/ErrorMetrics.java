/*
 * Carries the details of one failed HTTP request and converts them into a map through the
 * CommonUtils helpers, under keys that mostly match the field names.
 */
package app.metrics.model;

import app.apm.sdk.core.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ErrorMetrics for http error
 */
public class ErrorMetrics {

    public String errType;

    public String custom;

    public String requestType;

    public String serverIp;

    public String statusCode;

    public int netType;

    public String bizCode;

    public ErrorMetrics() {
    }

    public Map<String, Object> toMap() {
        Map<String, Object> result = new HashMap<>();
        CommonUtils.putString("errType", errType, result);
        CommonUtils.putString("custom", custom, result);
        CommonUtils.putString("requestType", requestType, result);

        // Field serverIp is sent under the key serverIP.
        CommonUtils.putString("serverIP", serverIp, result);
        CommonUtils.putString("statusCode", statusCode, result);

        CommonUtils.putLong("netType", netType, result);
        CommonUtils.putString("bizCode", bizCode, result);
        return result;
    }
}
