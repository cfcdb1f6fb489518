/*
 * Collects network and app monitoring records (requests, JSON errors, diagnostics, statistics,
 * traffic) and appends each one as a JSON line to a set of journal files. Report methods build a
 * model object and pass it to report, which takes the category from the model's YXApmType
 * annotation and queues a write on one shared single-thread executor. writeLog then serializes the
 * record with context fields and calls the subclass's onWriteResult. Static state is shared by all
 * instances: the traffic baselines, the sequence counter, the cached Wi-Fi strength and the
 * executor. Subclasses supply flush and onWriteResult and may override the empty hooks.
 */
package com.netease.obnemex;

import android.app.Activity;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Process;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.libs.obnemex.model.YXAPMLogModel;
import com.netease.libs.obnemex.model.YXApmType;
import com.netease.libs.obnemex.model.YXJsonErrorItem;
import com.netease.libs.obnemex.model.YXNetDiagnoseItem;
import com.netease.libs.obnemex.model.YXNetRequest;
import com.netease.libs.obnemex.model.YXNetTrafficItem;
import com.netease.libs.obnemex.model.YXStatisticsItem;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.file.JournalFiles;
import app.log.LogFacade;
import app.util3.CollectionUtils;
import app.util4.StringUtil2;
import obnemex.AppContextHolder;
import util.clock.SystemUtil2;

public abstract class NetFeedback {

    /**
     * Traffic baselines captured at class load; collectTraffic reports the difference from them
     * and then moves them forward, so each call covers only the interval since the previous one.
     */
    public static int uid = Process.myUid();
    public static long baseRxBytes = TrafficStats.getUidRxBytes(uid);
    public static long baseRxPackets = TrafficStats.getUidRxPackets(uid);
    public static long baseTxBytes = TrafficStats.getUidTxBytes(uid);;
    public static long baseTxPackets = TrafficStats.getUidTxPackets(uid);;

    /**
     * Incremented in buildLogLine for each record built; because it is static, the numbering is
     * shared across all instances.
     */
    public static long sequence = 1;
    public static ExecutorService executor ;
    public static NetworkUtil.WifiStrength wifiStrength;

    static {
        // One worker thread with a FIFO queue runs queued writes and flushes one at a time in
        // submission order, so dispatched records are appended in the order they were dispatched.
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.DiscardOldestPolicy()
                );
        // Read once during class initialization and used as the fallback strength for Wi-Fi writes
        // and for slow-request thresholds; nothing in this class refreshes it.
        wifiStrength = NetworkUtil.getWifiStrength();
    }

    // slow request thresholds, keyed by network type code (plus Wi-Fi strength on Wi-Fi)
    public static final HashMap<String,Long> thresholds = new HashMap<String,Long>() {{
        // Wi-Fi keys append the strength's string form to code 1, so "1" plus WIFI_GOOD gives the
        // key for a 6000 ms limit.
        put(String.valueOf(1)+NetworkUtil.WifiStrength.WIFI_AWESOME,     4000L);
        put(String.valueOf(1)+NetworkUtil.WifiStrength.WIFI_GOOD,        6000L);
        put(String.valueOf(1)+NetworkUtil.WifiStrength.WIFI_FAIR,        8000L);
        put(String.valueOf(1)+NetworkUtil.WifiStrength.WIFI_BAD,         10000L);
        put(String.valueOf(1)+NetworkUtil.WifiStrength.WIFI_NO,          15000L);

        put(String.valueOf(2),        15000L);
        put(String.valueOf(3),        10000L);
        put(String.valueOf(4),        4000L);

        put("",        4000L);
    }};

    public long timeoutMillis = 2000;
    public boolean enabled = true;

    public JournalFiles logStore;

    /**
     * Files are kept under dir with the given name prefix, configured for three files of at most 1
     * MiB each.
     */
    public NetFeedback(String dir, String prefix) {
        logStore = new JournalFiles.Builder(dir, prefix)
                .setFileCount(3)
                .setMaxFileSize(1024 * 1024)
                .build();
    }


    /**
     * Returns at once; the record is built and written later on the shared executor thread, so the
     * fields of content are read at write time, not at call time.
     */
    public final void dispatchLog(final String category, final String errorMessage, final Object content, final int networkTypeCode, final NetworkUtil.WifiStrength wifiStrength) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                doWrite(NetFeedback.this, category, errorMessage, content, networkTypeCode, wifiStrength);
            }
        });
    }

    /**
     * Time, position and app version are taken when the line is built, which for dispatched writes
     * happens on the executor thread. Each record is the JSON text followed by a fixed separator
     * line, so records in a file can be split on that separator.
     */
    public final String buildLogLine(String category, final String errorMessage, final Object content, int networkTypeCode, NetworkUtil.WifiStrength wifiStrength) {
        YXAPMLogModel apm = new YXAPMLogModel();
        apm.version = SystemUtil2.getAppVersionName();
        apm.time = StringUtil2.formatDate("yyyy-MM-dd HH:mm:ss", SystemUtil2.getCurrentTimeMillis());
        apm.position = getPosition();
        apm.category = category;
        apm.errorMessage = errorMessage;
        apm.content = content;
        apm.sequence = sequence++;
        apm.timestamp = SystemUtil2.getCurrentTimeMillis();

        apm.networkType = networkTypeCode;
        // A missing strength is logged as WIFI_NO.
        apm.wifiStrength = wifiStrength != null?wifiStrength.toString() : "WIFI_NO";
        String lineJson = JSON.toJSONString(apm);

        StringBuilder lineBuilder = new StringBuilder(lineJson).append("\nxSt59aeFx0oBpZ8_zEUZNnzKWGqA5mm").append("\n");
        return lineBuilder.toString();
    }

    public static int doWrite(NetFeedback netFeedback, String category, String errorMessage, Object content, int networkTypeCode, NetworkUtil.WifiStrength wifiStrength) {
        return netFeedback.writeLog(category,errorMessage,content,networkTypeCode, wifiStrength);
    }

    public void onLog(String category, String errorMessage) {
    }

    /**
     * Called once per writeLog attempt, failed ones included, with the resolved network type and
     * strength; its result chooses between return codes 1 and 2.
     */
    public abstract boolean onWriteResult(boolean success, String category, String errorMessage, Object content, int networkTypeCode, NetworkUtil.WifiStrength wifiStrength);

    /**
     * @return 0 if writing failed, 1 if written but the callback returned false, 2 if written and the callback returned true
     */
    public final int writeLog(String category, String errorMessage, Object content, int networkTypeCode, NetworkUtil.WifiStrength wifiStrength) {
        int writeResult;
        boolean writeSuccess = false;
        boolean callbackResult;
        // -1 means the caller did not give a network type, so the current type is looked up here;
        // report always passes -1.
        int networkType = networkTypeCode == -1?NetworkUtil.getNetworkTypeCode():networkTypeCode;
        // On code 1 a supplied strength wins over the cached one, and on any other code the
        // strength is forced to WIFI_NO, so code 4 with WIFI_GOOD supplied is logged as WIFI_NO.
        wifiStrength = 1 == networkType ? (wifiStrength!=null?wifiStrength:NetFeedback.wifiStrength) : NetworkUtil.WifiStrength.WIFI_NO;
        FileOutputStream outputStream = null;
        try {
            File logFile = logStore.getWritableFile();
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // Only a notice is logged; the write is still attempted, and if it fails the catch
            // blocks handle it.
            if (!logFile.canWrite()) {
                LogFacade.notice("NetFeedback", logFile.getAbsolutePath() + " cannot write");
            }
            // Append mode keeps earlier records in the file.
            outputStream = new FileOutputStream(logFile.getPath(), true);
            outputStream.write(buildLogLine(category, errorMessage, content,networkType, wifiStrength).getBytes());
            outputStream.flush();
            writeSuccess = true;
        } catch (IOException ioException) {
            LogFacade.fatal("NetFeedback", ioException.toString());
        } catch (Exception ex) {
            LogFacade.fatal("NetFeedback", ex.toString());
        } finally {
            closeQuietly(outputStream);
            // Runs in finally, after the stream is closed, so the subclass is told about failures
            // as well as successes.
            callbackResult = onWriteResult(writeSuccess, category, errorMessage, content, networkType, wifiStrength);
        }
        writeResult = writeSuccess ? (callbackResult ? 2 : 1) : 0;
        return writeResult;
    }

    /**
     * 刷盘
     */
    public abstract boolean flush();

    /**
     * 异步刷盘
     */
    public void flushAsync() {
        // Queued behind any pending writes, so flush runs only after every record dispatched
        // before this call.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                flush();
            }
        });
    }


    public List<File> getLogFiles() {
        return logStore.listExistingFiles();
    }

    /**
     * 关闭流
     *
     * @param stream 流对象
     */
    public final void closeQuietly(Closeable stream) {
        // Close failures are printed rather than thrown, so writeLog's finally block still goes on
        // to onWriteResult.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onSlowRequest(String method, String url, String traceId, int networkTypeCode, NetworkUtil.WifiStrength wifiStrength, long spend, long threshold) {
    }
    public void onTrace(String traceContent) {
    }
    public void onWarning(String tag, String content) {
    }

    public void reportStatistics(String eventName, Object customAtr){
        YXStatisticsItem apm = new YXStatisticsItem();
        apm.eventName = eventName;
        apm.customAtr = customAtr;
        report(null,apm);
    }


    public void reportRequest(String url, String traceId, long dns, long spend, long size, int statusCode, String errorMsg, String protocol, boolean httpdns,String ip){
        YXNetRequest apm = new YXNetRequest();
        apm.url = url;
        // With a traceId, host and protocol are set to a fixed label instead of being parsed from
        // the URL, and the protocol argument is ignored.
        if (traceId!= null ) {
            apm.host = "wzp";
            apm.protocol = "wzp";
            apm.traceId = traceId;
        } else {
            apm.host = Uri.parse(url).getHost();
            apm.protocol = protocol ;
        }
        apm.dns = dns;
        apm.spend = spend;
        apm.size = size;
        apm.code = statusCode;
        // Any status outside 200–299 counts as failed, so 304 or 0 gives fail = true.
        apm.fail = statusCode<200 || statusCode>299;
        apm.failMsg = errorMsg;
        apm.httpdns = httpdns;
        apm.ip = ip;
        report(null,apm);
    }

    public void reportDiagnose(YXNetDiagnoseItem apm){
        report(null,apm);
    }

    public void reportJsonError(String url, String traceId, String wrongJson){
        YXJsonErrorItem apm = new YXJsonErrorItem();
        apm.url = url;
        apm.traceId = traceId;
        apm.wrongJson = wrongJson;
        report(null,apm);
    }

    public void reportIfSlow(String method, String url, String query, long startTimestamp){
        LogFacade.warn("wzp-record", url+ "-"+NetworkUtil.getNetworkTypeCode()+"-"+(SystemUtil2.getCurrentTimeMillis()-startTimestamp));

        long endTimestamp = SystemUtil2.getCurrentTimeMillis();
        int networkTypeCode = NetworkUtil.getNetworkTypeCode();
        NetworkUtil.WifiStrength wifiStrength = networkTypeCode==1 ? this.wifiStrength:null;
        // The key is the type code plus, on Wi-Fi, the cached strength. Wi-Fi at WIFI_FAIR gives
        // 8000 ms, so a 9000 ms request triggers onSlowRequest. A code with no entry yields null
        // and nothing is reported.
        Long threshold = thresholds.get(String.valueOf(networkTypeCode)+(wifiStrength != null ? wifiStrength : ""));
        if(null != threshold) {
            long spend = endTimestamp - startTimestamp;
            if(spend > threshold){
                onSlowRequest(method,url,query,networkTypeCode,wifiStrength,spend,threshold);
            }
        }

    }

    /**
     * content must be non-null because its class is inspected; a model without the YXApmType
     * annotation is written with a null category.
     */
    public final void report(String errorMessage, Object content) {
        String category = null;
        YXApmType type = content.getClass().getAnnotation(YXApmType.class);
        if(type != null){
            category = type.type();
        }
        dispatchLog(category,errorMessage,content,-1, null);
    }

    /**
     * Takes the last fragment in the manager's list as the top one; returns null for a missing or
     * finishing activity.
     */
    public final Fragment getTopFragment(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return CollectionUtils.lastOrNull(activity.getSupportFragmentManager().getFragments());
    }

    /**
     * Produces "ActivityName-FragmentName" with "null" for any missing part, so a non-fragment
     * activity gives "ActivityName-null".
     */
    public final String getPosition() {
        Activity activity = AppContextHolder.getCurrentActivity();
        String atyName = activity != null ? activity.getClass().getSimpleName() : "null";
        if (activity instanceof FragmentActivity) {
            Fragment topFragment = getTopFragment((FragmentActivity) activity);
            String fragmentName = topFragment != null ? topFragment.getClass().getSimpleName() : "null";
            return atyName + "-" + fragmentName;
        } else {
            return atyName + "-" + "null";
        }
    }

    /**
     * Byte deltas are converted to KiB, so 5120 newly received bytes give 5.0; packet deltas stay
     * raw counts.
     */
    public YXNetTrafficItem collectTraffic(){
        int uid = Process.myUid();

        YXNetTrafficItem apmTraffic = new YXNetTrafficItem();
        apmTraffic.allReceiveBytes = TrafficStats.getUidRxBytes(uid);
        apmTraffic.allReceivePackets = TrafficStats.getUidRxPackets(uid);
        apmTraffic.allTransmitBytes = TrafficStats.getUidTxBytes(uid);
        apmTraffic.allTransmitPackets = TrafficStats.getUidTxPackets(uid);

        apmTraffic.receiveBytes = (apmTraffic.allReceiveBytes - baseRxBytes)/1024f;
        apmTraffic.receivePackets = apmTraffic.allReceivePackets - baseRxPackets;
        apmTraffic.transmitBytes = (apmTraffic.allTransmitBytes - baseTxBytes)/1024f;
        apmTraffic.transmitPackets = apmTraffic.allTransmitPackets - baseTxPackets;

        // Advancing the baselines makes the next call measure only traffic after this one.
        baseRxBytes = apmTraffic.allReceiveBytes;
        baseRxPackets = apmTraffic.allReceivePackets;
        baseTxBytes = apmTraffic.allTransmitBytes;
        baseTxPackets = apmTraffic.allTransmitPackets;

        return apmTraffic;
    }
}
