/*
 * Runs a network diagnosis for a host on a background thread and passes the results to the static
 * feedback. startDiagnose decides whether to run: it allows one diagnosis per host per 30 minutes,
 * using hostCache under the class lock. If it starts the diagnosis service, analyse then fetches
 * external DNS info, pings the host and a reference host, and reports each result to feedback.
 * When the service finishes, DiagnoListener stores the log in the cache and calls the
 * StepListener. For hosts other than the reference host, that StepListener adds the trace route,
 * reports the record and calls the caller's listener and callback. clientId and feedback must be
 * set before use.
 */
package obnemex;

import android.text.TextUtils;

import com.netease.LDNetDiagnoService.LDNetDiagnoListener;
import com.netease.LDNetDiagnoService.LDNetDiagnoService;
import com.netease.LDNetDiagnoService.LDNetPing;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.libs.obnemex.NetFeedback;
import com.netease.libs.obnemex.model.YXNetDiagnoseItem;

import app.log.LogFacade;
import app.obnemex.AppContextHolder;
import app.task.BackgroundExecutor2;
import app.util4.StringUtil2;
import util.clock.SystemUtil2;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * 对主机做网络诊断，并把结果交给 {@link NetFeedback}.
 */
public class NetworkAnalyser {
    /**
     * resultCache is not read or written by any code in this class.
     */
    public static final Map<String, String>     resultCache = new HashMap<>();
    /**
     * Keyed by host; the timestamp marks when diagnosis started and is later reset when it
     * finishes.
     */
    public static final Map<String, CacheEntry> hostCache   = new HashMap<>();

    public         static String         clientId;
    public static        NetFeedback     feedback;
    /**
     * Set by network changes; the next startDiagnose clears the whole host cache so every host can
     * be diagnosed again.
     */
    public static boolean             hostCacheStale       = false;

    private static final long HOST_CACHE_TIME = 1800000; // 30 * 60 * 1000

    /**
     * Runs analyse on the background executor with the same arguments in a different order.
     */
    public static void analyseAsync(final String tag, final String host, final String url,
                                    final StepListener listener, final String reason,
                                    DiagnoseCallback callback) {
        BackgroundExecutor2.execute(() -> analyse(url, reason, host, listener, callback, tag));
    }

    /**
     * 诊断前会检查该主机在 30 分钟内是否已诊断过；是的话，则跳过本次诊断。
     */
    public static void analyse(String url,
                               String reason,
                               String host,
                               StepListener listener,
                               DiagnoseCallback callback,
                               String tag) {
        DiagnoseRecord record = new DiagnoseRecord(url);
        record.addReason(reason);
        StepListener diagnoListener = null;
        // For the reference host no finishing listener is created, so no trace route is recorded,
        // nothing is reported on finish, and the callback is never called.
        if (!TextUtils.equals(host, "www.provider.example")) {
            diagnoListener = new StepListener() {
                @Override
                public void onStepStart(String tag, String host, String message) {

                }

                @Override
                public void onStepFinish(String tag, String host, String message, String result) {
                    record.addTraceRouteLog(result);
                    feedback.reportNetDiagnose(record.getItem());
                    feedback.onInit(host, result);
                    if (listener != null) {
                        listener.onStepFinish(tag, host, message, result);
                    }
                    if (1 == NetworkUtil.getNetworkTypeCode()) {
                        feedback.flushAsync();
                    }
                    if (callback != null) {
                        callback.onDiagnoseFinished(host, record.getItem());
                    }
                }
            };
        }
        // The DNS fetch and the pings run only when a new diagnosis actually started; for a host
        // within its 30-minute window, analyse does nothing further.
        if (startDiagnose(tag, host, record, diagnoListener)) {
            String dnsResult = fetchNetInfo();
            record.addDnsResult(dnsResult);
            String localPing = ping(host, 4, record);
            feedback.onError(host, localPing);
            String refPing = ping("www.provider.example", 4, record);
            feedback.onError("www.provider.example", refPing);
            feedback.onWarning(dnsResult);
            if (listener != null) {
                listener.onStepStart(tag, host, url);
            }
        }
    }

    /**
     * Each call stores its result as the public ping log, so after analyse the record holds the
     * reference host's ping, the later of the two calls.
     */
    public static String ping(String host, int packetCount, DiagnoseRecord record) {
        String result = new LDNetPing(null, null, packetCount).exec(host, false);
        record.addRefPingLog(result);
        return result;
    }

    /**
     * 开始对主机的诊断，同一主机 30 分钟内只诊断一次.
     */
    public static synchronized boolean startDiagnose(String
                                                tag, String host, DiagnoseRecord record,
                                        StepListener diagnoListener) {

        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Clearing happens here under the class lock, not in the network callback, so it cannot
        // run in the middle of another host's check.
        if (hostCacheStale) {
            hostCacheStale = false;
            hostCache.clear();
        }
        CacheEntry entry = hostCache.get(host);
        // Example: an entry stamped at t=0 blocks calls until t=1,800,000 ms, and a call at
        // t=1,800,001 runs again. An empty slot or an expired one starts a new diagnosis.
        if (entry == null || SystemUtil2.getCurrentTimeMillis() - entry.timestamp > HOST_CACHE_TIME) {
            entry = new CacheEntry();
            // A placeholder entry is stored before the service runs, so a second call for the same
            // host during a running diagnosis is skipped.
            entry.result = "null";
            entry.timestamp = SystemUtil2.getCurrentTimeMillis();
            hostCache.put(host, entry);
            if (diagnoListener != null) {
                diagnoListener.onStepStart(tag, host, null);
            }
            try {
                LDNetDiagnoService service = new LDNetDiagnoService(
                        AppContextHolder.getAppContext(),
                        Integer.toString(SystemUtil2.getAppVersionCode()),
                        "shopapp",
                        SystemUtil2.getAppVersionName(),
                        "",
                        clientId,
                        host, "", "", "", "",
                        record, new DiagnoListener(tag, host, diagnoListener));
                service.setIfUseJNICTrace(true);
                service.setIfUseJNICConn(true);
                // If construction or execute throws, the placeholder entry stays, so the host is
                // still skipped for 30 minutes.
                service.execute();
                return true;
            } catch (Exception e) {
                LogFacade.error("NetworkAnalyser", e);
            }
        } else {
            LogFacade.notice("NetworkAnalyser", "analysis duplicate host: " + host + ". pass");
        }
        return false;
    }

    /**
     * 抓取外部 DNS 信息.
     */
    public static String fetchNetInfo() {
        try {
            URL aUrl = new URL("http://nstool.provider.example/info.js");
            URLConnection connection = aUrl.openConnection();
            connection.setUseCaches(false);
            connection.connect();
            InputStream is = connection.getInputStream();
            return StringUtil2.readStream(is, "gbk");
        } catch (Exception e) {
            LogFacade.warn("NetworkAnalyser", e.toString());
        }
        return "";
    }

    public interface StepListener {
        void onStepStart(String tag, String host, String message);

        void onStepFinish(String tag, String host, String message, String result);
    }


    public static Map getHostCache() {
        return hostCache;
    }

    public static class CacheEntry {
        public long   timestamp;
        public String result;
    }

    public interface DiagnoseCallback {
        void onDiagnoseFinished(String host, YXNetDiagnoseItem item);
    }

    /**
     * Adapts the diagnosis service's callbacks: it builds a log prefixed with tag and host, and on
     * finish stores that log in hostCache and forwards it to the wrapped StepListener.
     */
    public static class DiagnoListener implements LDNetDiagnoListener {

        public final String       host;
        public final StepListener listener;
        public final StringBuilder log;
        /**
         * Stays the literal "null" when no tag is given; the log prefix uses the raw tag argument
         * instead.
         */
        public       String         tag = "null";

        public DiagnoListener(String tag, String host, StepListener listener) {
            this.host = host;
            if (!TextUtils.isEmpty(tag)) {
                this.tag = tag;
            }
            this.listener = listener;
            this.log = new StringBuilder(256);
            // An empty or null tag still gets appended here, so the prefix can read "null-host
            // diagno: ".
            log.append(tag).append("-").append(host).append(" diagno: ");
        }

        @Override
        public void OnNetDiagnoFinished(String log) {
            this.log.append(log).append("\n");
            log = this.log.toString();
            CacheEntry entry = new CacheEntry();
            entry.result = log;
            // The new timestamp replaces the start-time placeholder, so the 30-minute window
            // restarts from when the diagnosis finished.
            entry.timestamp = SystemUtil2.getCurrentTimeMillis();
            // Locks on the class object, the same lock that the static synchronized startDiagnose
            // uses.
            synchronized (NetworkAnalyser.class) {
                getHostCache().put(host, entry);
            }
            if (listener != null) {
                listener.onStepFinish(tag, host, null, log);
            }
        }

        @Override
        public void OnNetDiagnoUpdated(String log) {
        }
    }

}
