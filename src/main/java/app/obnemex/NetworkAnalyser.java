/*
 * Runs network diagnosis for a host and reports the outcome to a NetFeedback instance and a
 * metrics trace. analyseAsync drives the work on a ThreadPool worker. It starts an
 * LDNetDiagnoService through analyseHost, which refuses a host diagnosed within the last 30
 * minutes. It then fetches DNS info and pings the host and a reference site, filling a shared
 * DiagnoseItemBuilder as it goes. When the service finishes, DiagnoseListener records the finish
 * time in hostCache and calls back; the callback from analyseAsync adds the log to the item, feeds
 * NetFeedback and converts the item into DiagnoseMetrics. hostCache and needCacheClear are shared
 * state guarded by the class lock.
 */
package app.obnemex;

import android.text.TextUtils;

import app.context.format.PriceFormatter;
import app.context.thread.ThreadPool;
import app.logging.LogFacade;
import app.metrics.model.DiagnoseMetrics;
import app.trace.TraceUtil;
import app.trace.netdiag.NetDiagnoseTrace;
import app.util2.SystemUtils2;

import com.alibaba.fastjson.JSON;
import com.netease.LDNetDiagnoService.LDNetDiagnoListener;
import com.netease.LDNetDiagnoService.LDNetDiagnoService;
import com.netease.LDNetDiagnoService.LDNetPing;
import com.netease.libs.obnemex.NetFeedback;
import com.netease.libs.obnemex.model.YXNetDiagnoseItem;
import com.netease.libs.yxcommonbase.net.NetworkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class NetworkAnalyser {
    public static String appKey;
    public static NetFeedback feedback;
    /**
     * Maps each host to the time of its last diagnosis start or finish. Every access in this class
     * holds the NetworkAnalyser class lock; getHostCache hands out the map itself, so outside
     * callers must lock the same way.
     */
    public static Map<String, HostRecord> hostCache;
    /**
     * When true, the next analyseHost call empties hostCache before its 30-minute check and resets
     * the flag, so every host can be diagnosed again.
     */
    public static boolean needCacheClear;

    public static void reportDiagnoseItem(String host, YXNetDiagnoseItem item) {
        uploadDiagnoseItem(host, item);
    }

    /**
     * analyseHost calls onStart before the service is built and passes a null dataId;
     * DiagnoseListener calls onFinish with the final log.
     */
    public interface DiagnoseCallback {
        void onFinish(String tag, String host, String dataId, String resultMsg);

        void onStart(String tag, String host, String dataId);
    }

    public static class HostRecord {
        public long timestamp;

        public HostRecord() {
        }
    }

    static {
        Map<String, HostRecord> map = new HashMap<>();
        hostCache = map;
        needCacheClear = false;
    }

    public static boolean startAnalysis(String key, String host, DiagnoseItemBuilder builder, DiagnoseCallback callback) {
        return analyseHost(key, host, builder, callback);
    }

    public static String fetchInfo() {
        return fetchInfoJs();
    }

    public static Map getHostCache() {
        return hostCache;
    }

    public static class DiagnoseListener implements LDNetDiagnoListener {
        public DiagnoseCallback callback;
        public StringBuilder log;
        public String tag = "null";
        public String host = "";

        /**
         * An empty or null tag leaves this.tag as the string "null". The log prefix appends the
         * raw argument, though, so a null tag prints as null there and an empty one prints nothing
         * before the dash.
         */
        public DiagnoseListener(String tag, String host, DiagnoseCallback cb) {
            this.host = host;
            if (!TextUtils.isEmpty(tag)) {
                this.tag = tag;
            }
            this.callback = cb;
            StringBuilder sb = new StringBuilder(256);
            this.log = sb;
            sb.append(tag).append("-").append(host).append(" diagno: ");
        }

        @Override // com.netease.LDNetDiagnoService.LDNetDiagnoListener
        public void OnNetDiagnoFinished(String log) {
            this.log.append(log).append("\n");
            String result = this.log.toString();
            HostRecord record = new HostRecord();
            record.timestamp = SystemUtils2.getCorrectedTimeMillis();
            synchronized (NetworkAnalyser.class) {
                NetworkAnalyser.getHostCache().put(this.host, record);
            }
            DiagnoseCallback diagnoseCallback = this.callback;
            if (diagnoseCallback != null) {
                diagnoseCallback.onFinish(this.tag, this.host, null, result);
            }
        }

        @Override // com.netease.LDNetDiagnoService.LDNetDiagnoListener
        public void OnNetDiagnoUpdated(String log) {
        }
    }

    public static boolean analyseHost(final String key, String host, final DiagnoseItemBuilder builder, final DiagnoseCallback callback) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        synchronized (NetworkAnalyser.class) {
            if (needCacheClear) {
                needCacheClear = false;
                hostCache.clear();
            }
            // A host is analysed at most once every 30 minutes
            HostRecord record = hostCache.get(host);
            // Skips the host when its last record is at most 1800000 ms old. A record from 29
            // minutes ago gives false and one from 31 minutes ago lets the call through; exactly
            // 30 minutes still counts as a duplicate because the test is <=.
            if (record != null && SystemUtils2.getCorrectedTimeMillis() - record.timestamp <= 1800000) {
                LogFacade.warn("NetworkAnalyser", "analysis duplicate host: " + host + ". pass");
                return false;
            }
            // The record is written under the lock before the service starts, so a second
            // concurrent call for the same host sees it and returns false. The record stays even
            // if starting the service fails below, so the host remains blocked for the whole
            // window.
            HostRecord newRecord = new HostRecord();
            newRecord.timestamp = SystemUtils2.getCorrectedTimeMillis();
            hostCache.put(host, newRecord);
        }
        // onStart runs on the caller's thread before the service is built, including when
        // construction then fails.
        if (callback != null) {
            callback.onStart(key, host, null);
        }
        try {
            // The builder and a DiagnoseListener that wraps the callback are handed to the
            // service, which reports back through OnNetDiagnoFinished.
            LDNetDiagnoService diagnoService = new LDNetDiagnoService(AppContextHolder.getAppContext(), Integer.toString(SystemUtils2.getAppVersionCode()), "shopapp", SystemUtils2.getAppVersionName(), "", appKey, host, "", "", "", "", builder, new DiagnoseListener(key, host, callback));
            diagnoService.setIfUseJNICTrace(true);
            diagnoService.setIfUseJNICConn(true);
            diagnoService.execute();
            return true;
        } catch (Exception e) {
            LogFacade.exception("NetworkAnalyser", e);
            return false;
        }
    }

    public static void analyseAsync(final String key, final String host, final String url, final DiagnoseCallback callback, final String reason) {
        // All work runs on ThreadPool, so this method returns at once.
        ThreadPool.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                final DiagnoseItemBuilder builder = new DiagnoseItemBuilder(url);
                builder.setReason(reason);
                DiagnoseCallback diagnoseCallback = null;
                // For the reference host no callback is created, so its diagnosis log never
                // reaches the item, NetFeedback or the metrics report; the analysis still starts.
                if (!TextUtils.equals(host, "www.reference-site.example")) {
                    diagnoseCallback = new DiagnoseCallback() {
                        @Override // app.obnemex.NetworkAnalyser.DiagnoseCallback
                        public void onStart(String key2, String host2, String dataId) {
                        }

                        @Override // app.obnemex.NetworkAnalyser.DiagnoseCallback
                        public void onFinish(String key2, String host2, String dataId, String resultMsg) {
                            // Adds the diagnosis log to the item before handing it to NetFeedback
                            // and the metrics report, so both see whatever DNS and ping results
                            // the worker had set by then.
                            builder.setTraceRouteResult(resultMsg);
                            NetworkAnalyser.feedback.q(builder.build());
                            NetworkAnalyser.feedback.b(host2, resultMsg);
                            if (callback != null) {
                                callback.onFinish(key2, host2, dataId, resultMsg);
                            }
                            // Uploads at once only when the network type is 1; otherwise no upload
                            // is made here.
                            if (1 == NetworkUtil.getNetworkType()) {
                                NetworkAnalyser.feedback.upload();
                            }
                            NetworkAnalyser.reportDiagnoseItem(host2, builder.build());
                        }
                    };
                }
                // The DNS fetch and both pings run only when analyseHost accepted the host, so a
                // host inside its 30-minute window gets no work at all.
                if (NetworkAnalyser.startAnalysis(key, host, builder, diagnoseCallback)) {
                    String dnsInfo = NetworkAnalyser.fetchInfo();
                    builder.setDnsResult(dnsInfo);
                    // pingHost stores each result as the public ping result, so the reference-site
                    // ping two lines down overwrites the target's value in the item. The target
                    // result still reaches NetFeedback through feedback.d.
                    String targetPingRet = NetworkAnalyser.pingHost(host, 4, builder);
                    NetworkAnalyser.feedback.d(host, targetPingRet);
                    String publicPingRet = NetworkAnalyser.pingHost("www.reference-site.example", 4, builder);
                    NetworkAnalyser.feedback.d("www.reference-site.example", publicPingRet);
                    NetworkAnalyser.feedback.c(dnsInfo);
                    // The caller's callback gets its only onStart here, after the DNS fetch and
                    // both pings, with url passed as dataId.
                    if (callback != null) {
                        callback.onStart(key, host, url);
                    }
                }
            }
        });
    }

    public static String pingHost(String host, int count, DiagnoseItemBuilder builder) {
        // count is passed to LDNetPing; analyseAsync uses 4.
        LDNetPing ping = new LDNetPing(null, null, count);
        String result = ping.exec(host, false);
        builder.setPublicPingResult(host, result);
        return result;
    }

    public static String fetchInfoJs() {
        try {
            URL url = new URL("http://dns-info.example/info.js");
            URLConnection con = url.openConnection();
            // With caching off, each call fetches fresh data. The body is decoded as GBK.
            con.setUseCaches(false);
            con.connect();
            InputStream in = con.getInputStream();
            return PriceFormatter.readString(in, "gbk");
        } catch (MalformedURLException e) {
            LogFacade.info("NetworkAnalyser", e.toString());
            return "";
        } catch (IOException e) {
            LogFacade.info("NetworkAnalyser", e.toString());
            return "";
        } catch (Exception e) {
            LogFacade.info("NetworkAnalyser", e.toString());
            return "";
        }
    }

    public static void uploadDiagnoseItem(String host, YXNetDiagnoseItem diagnoseItem) {
        // Nothing is reported for an empty host or a null item.
        if (TextUtils.isEmpty(host) || diagnoseItem == null) {
            return;
        }
        DiagnoseMetrics metrics = new DiagnoseMetrics();
        metrics.localIp = diagnoseItem.localIP;
        metrics.diagnoseHost = host;
        metrics.pingTarget = diagnoseItem.targetPingResult;
        metrics.diagnoseUrl = diagnoseItem.url;
        metrics.dnsDiagnose = diagnoseItem.dnsResult;
        metrics.ping163 = diagnoseItem.publicPingResult;
        // List fields are serialized to JSON strings. A null list leaves its metric field unset,
        // and an empty reason leaves diagnoseReason unset.
        if (diagnoseItem.localDNSServerList != null) {
            metrics.localDnsServer = JSON.toJSONString(diagnoseItem.localDNSServerList);
        }
        if (!TextUtils.isEmpty(diagnoseItem.reason)) {
            metrics.diagnoseReason = diagnoseItem.reason;
        }
        if (diagnoseItem.targetIpList != null) {
            metrics.targetIps = JSON.toJSONString(diagnoseItem.targetIpList);
        }
        // Split the diagnose log into its traceroute, port 80 and port 443 sections
        metrics.traceDiagnose = TraceUtil.extractSegment(diagnoseItem.traceRouteResult, "\u5f00\u59cbtraceroute...", "network diagnos end");
        // Each section runs from its own start marker to the next section's start marker: the
        // port-80 section ends where the port-443 section begins, and that one ends at the ping
        // section. If the log's section order changes, these boundaries must change with it.
        metrics.connect80 = TraceUtil.extractSegment(diagnoseItem.traceRouteResult, "\u5f00\u59cb TCP \u8fde\u63a5\u6d4b\u8bd5 80 \u7aef\u53e3...", "\u5f00\u59cb TCP \u8fde\u63a5\u6d4b\u8bd5 443 \u7aef\u53e3...");
        metrics.connect443 = TraceUtil.extractSegment(diagnoseItem.traceRouteResult, "\u5f00\u59cb TCP \u8fde\u63a5\u6d4b\u8bd5 443 \u7aef\u53e3...", "\u5f00\u59cbping...");
        NetDiagnoseTrace trace = new NetDiagnoseTrace();
        // targetIpParseTime is passed to the trace alongside the metrics.
        trace.finish(metrics, diagnoseItem.targetIpParseTime);
    }
}
