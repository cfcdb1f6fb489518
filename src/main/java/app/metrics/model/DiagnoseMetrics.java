/*
 * Holds the string results of one network diagnosis and flattens them into a map for reporting.
 * Callers fill the public fields directly, then call toMap, which copies only non-empty values, so
 * a null or empty field leaves its key out entirely instead of mapping it to null.
 */
package app.metrics.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * DiagnoseMetrics for net diagnose
 */
public class DiagnoseMetrics {

    public DiagnoseMetrics() {
    }

    public Map<String, Object> toMap() {
        // A new map is built on every call, so callers can add entries without touching these
        // fields.
        Map<String, Object> result = new HashMap<>();
        // Some keys differ from field names, for example localIp goes out as localIP and targetIps
        // as targetIPList; keep the keys when renaming fields.
        if (!TextUtils.isEmpty(localIp)) result.put("localIP", localIp);
        if (!TextUtils.isEmpty(diagnoseHost)) result.put("diagnoseHost", diagnoseHost);
        if (!TextUtils.isEmpty(targetIps)) result.put("targetIPList", targetIps);
        if (!TextUtils.isEmpty(localDnsServer)) result.put("localDnsServer", localDnsServer);
        if (!TextUtils.isEmpty(pingTarget)) result.put("pingTarget", pingTarget);
        if (!TextUtils.isEmpty(dnsDiagnose)) result.put("dnsDiagnose", dnsDiagnose);
        if (!TextUtils.isEmpty(traceDiagnose)) result.put("traceDiagnose", traceDiagnose);
        if (!TextUtils.isEmpty(ping163)) result.put("ping163", ping163);
        if (!TextUtils.isEmpty(connect80)) result.put("connect80", connect80);
        if (!TextUtils.isEmpty(connect443)) result.put("connect443", connect443);
        if (!TextUtils.isEmpty(diagnoseReason)) result.put("diagnoseReason", diagnoseReason);
        if (!TextUtils.isEmpty(diagnoseUrl)) result.put("diagnoseUrl", diagnoseUrl);
        return result;
    }

    public String localIp;

    public String diagnoseHost;

    public String targetIps;

    public String localDnsServer;

    public String pingTarget;

    public String dnsDiagnose;

    public String traceDiagnose;

    public String ping163;

    public String connect80;

    public String connect443;

    public String diagnoseReason;

    public String diagnoseUrl;
}
