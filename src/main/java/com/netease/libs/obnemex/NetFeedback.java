/*
 * Records app telemetry (ANR, statistics, JSON errors, launch timings, network requests, crashes)
 * as JSON lines appended to rotating journal files. Most report methods build a model object and
 * call reportAnnotated, which queues the write on one shared single-thread executor;
 * reportLaunchCrash writes on the caller's thread instead. writeLogFile fills in network type and
 * Wi-Fi strength, serializes through formatLog, appends to the store, then always calls the
 * subclass's writeRecord with the outcome. Subclasses supply writeRecord and upload, and may
 * override the empty hooks. Static traffic baselines and the sequence counter are shared by every
 * instance.
 */
package com.netease.libs.obnemex;

import android.app.Activity;
import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Process;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.netease.libs.obnemex.model.YXAPMLogModel;
import com.netease.libs.obnemex.model.YXAnrItem;
import com.netease.libs.obnemex.model.YXApmType;
import com.netease.libs.obnemex.model.YXJsonErrorItem;
import com.netease.libs.obnemex.model.YXLaunchCrashItem;
import com.netease.libs.obnemex.model.YXLaunchLoadItem;
import com.netease.libs.obnemex.model.YXNetDiagnoseItem;
import com.netease.libs.obnemex.model.YXNetRequest;
import com.netease.libs.obnemex.model.YXNetTrafficItem;
import com.netease.libs.obnemex.model.YXStatisticsItem;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.libs.yxcommonbase.net.NetworkUtil.WifiStrength;

import app.logging.LogFacade;
import app.obnemex.AppContextHolder;
import util.collection.CollectionUtils2;
import text.StringUtils2;
import app.file.JournalFiles;
import app.util2.SystemUtils2;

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

public abstract class NetFeedback {
    /**
     * 网络流量相关数据初始化
     */
    public static int uid = Process.myUid();

    /**
     * Each baseline is read once at class initialization, so the first collectTrafficItem call
     * reports traffic since then.
     */
    public static long rxBytesBase = TrafficStats.getUidRxBytes(uid);

    public static long rxPacketsBase = TrafficStats.getUidRxPackets(uid);

    public static long txBytesBase = TrafficStats.getUidTxBytes(uid);

    public static long txPacketsBase = TrafficStats.getUidTxPackets(uid);

    /**
     * 序列号
     */
    public static long sequence = 1;

    /**
     * One worker thread runs queued writes and uploads one at a time, in submission order, for
     * every instance.
     */
    public static ExecutorService executor = new ThreadPoolExecutor(1, 1,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * Keys join the network type and, for type 1 only, the string form of the Wi-Fi strength. For
     * example, type 1 with WIFI_GOOD gives key "1WIFI_GOOD" and 6000 ms; type 3 gives key "3" and
     * 10000 ms.
     */
    public static final HashMap<String, Long> timeoutThresholds = new HashMap<String, Long>() {{
        put("1" + WifiStrength.WIFI_AWESOME, 4000L);
        put("1" + WifiStrength.WIFI_GOOD, 6000L);
        put("1" + WifiStrength.WIFI_FAIR, 8000L);
        put("1" + WifiStrength.WIFI_BAD, 10000L);
        put("1" + WifiStrength.WIFI_NO, 15000L);
        put(2 + "", 15000L);//同 WIFI_NO
        put(3 + "", 10000L);//同 WIFI_BAD
        put(4 + "", 4000L);//同 WIFI_AWESOME
        put("", 4000L);//同 WIFI_AWESOME
    }};

    public JournalFiles store;

    /**
     * The journal store is configured with 3 files of at most 1,048,576 bytes each.
     */
    public NetFeedback(String logDir, String fileName) {
        JournalFiles.Builder builder = new JournalFiles.Builder(logDir, fileName);
        builder.setFileCount(3);
        builder.setMaxFileSize(1048576L);
        store = builder.build();
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    public void onInit(String logDir, String fileName) {

    }

    /**
     * Called after every write attempt, including failed ones, with success telling whether the
     * bytes reached the file.
     */
    public abstract boolean writeRecord(boolean success, String type, String msg, Object value, int networkType, WifiStrength powerLevel);

    public abstract boolean upload();

    public void onWarning(String msg){

    }

    public void onError(String value,String tag){

    }

    /**
     * Called by reportSlowRecord only when the elapsed time exceeds the matching threshold; does
     * nothing by default.
     */
    public  void onSlowRecord( String category, String msg, String value,
                              int networkType, WifiStrength powerLevel,long timeConsume, long threshold){

    }

    /**
     * Each record is the JSON of the log model followed by a newline, a fixed marker string and
     * another newline.
     */
    public final String formatLog(String type, String msg, Object value, int networkType, WifiStrength powerLevel) {
        YXAPMLogModel logModel = new YXAPMLogModel();
        logModel.version = SystemUtils2.getAppVersionName();
        logModel.time = StringUtils2.formatDate("yyyy-MM-dd HH:mm:ss", SystemUtils2.getCorrectedTimeMillis());
        logModel.position = getCurrentPageName();
        logModel.category = type;
        logModel.errorMessage = msg;
        logModel.content = value;
        // The lock makes each record get a distinct sequence number even when writes come from the
        // worker thread and the synchronous path at once.
        synchronized (NetFeedback.class) {
            logModel.sequence = sequence++;
        }
        logModel.timestamp = SystemUtils2.getCorrectedTimeMillis();
        logModel.networkType = networkType;
        // A null strength is written as "WIFI_NO".
        logModel.wifiStrength = powerLevel != null ? powerLevel.toString() : "WIFI_NO";
        String line = JSON.toJSONString(logModel);
        return line + "\nxSt59aeFx0oBpZ8_zEUZNnzKWGqA5mm\n";
    }

    /**
     * Takes the last fragment from the support fragment manager's list; returns null when the
     * activity is null or finishing.
     */
    public final Fragment findVisibleFragment(FragmentActivity activity) {
        if (activity == null || activity.isFinishing())
            return null;
        return CollectionUtils2.last(activity.getSupportFragmentManager().getFragments());
    }

    /**
     * The result has the form "Activity-Fragment", with "null" for a missing part, e.g.
     * "MainActivity-null" when no fragment is found.
     */
    public final String getCurrentPageName() {
        Activity activity = AppContextHolder.getCurrentActivity();
        String activityName = "null", fragmentName = "null";
        if (activity != null) {
            activityName = activity.getClass().getSimpleName();
            if (activity instanceof FragmentActivity) {
                Fragment fragment = findVisibleFragment((FragmentActivity) activity);
                if (fragment != null) {
                    fragmentName = fragment.getClass().getSimpleName();
                }
            }
        }
        return activityName + "-" + fragmentName;
    }

    /**
     * The category comes from the YXApmType annotation on the value's class, or null if absent.
     * The value must not be null. Passing -1 and null makes the worker look up network type and
     * strength at write time.
     */
    public final void reportAnnotated(String msg, Object value) {
        YXApmType yxApmType = value.getClass().getAnnotation(YXApmType.class);
        String type = yxApmType != null ? yxApmType.type() : null;
        submitAsync(type, msg, value, -1, null);
    }


    public final void submitAsync(final String category, final String msg, final Object value, final int networkType, final WifiStrength powerLevel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Routes through the static bridge so the queued task calls the same writeLogFile
                // path as synchronous writes.
                writeFromTask(NetFeedback.this, category, msg, value, networkType, powerLevel);
            }
        });
    }

    /**
     * anr日志写入
     *
     * @param stackFrame 堆栈帧
     */
    public void reportAnr(Context context, long time, long timeConsumer, long cpuTime, long cpuTimeConsumer, List<String> stackFrame) {
        // No record is written when the stack is empty as judged by isCollectionEmpty.
        if (CollectionUtils2.isCollectionEmpty(stackFrame)) return;
        YXAnrItem anrItem = new YXAnrItem.Builder(context).
                setStack(stackFrame).
                setTime(time, timeConsumer).
                setThreadTime(cpuTime, cpuTimeConsumer).
                build();
        reportAnnotated(null, anrItem);
    }


    /**
     * 统计日志写入
     *
     * @param categorize category
     * @param attribute  attribute
     */
    public void reportStatistics(String categorize, Object attribute) {
        YXStatisticsItem statisticsItem = new YXStatisticsItem();
        statisticsItem.eventName = categorize;
        statisticsItem.customAtr = attribute;
        reportAnnotated(null, statisticsItem);
    }


    /**
     * Json 错误日志写入
     */
    public void reportJsonError(String strUrl, String traceId, String wrongJson) {
        YXJsonErrorItem jsonErrorItem = new YXJsonErrorItem();
        jsonErrorItem.url = strUrl;
        jsonErrorItem.traceId = traceId;
        jsonErrorItem.wrongJson = wrongJson;
        reportAnnotated(null, jsonErrorItem);
    }


    /**
     * 收集自上次调用以来的流量信息
     */
    public YXNetTrafficItem collectTrafficItem() {
        int uid = Process.myUid();

        YXNetTrafficItem netTrafficItem = new YXNetTrafficItem();
        netTrafficItem.allReceiveBytes = TrafficStats.getUidRxBytes(uid);
        netTrafficItem.allReceivePackets = TrafficStats.getUidRxPackets(uid);
        netTrafficItem.allTransmitBytes = TrafficStats.getUidTxBytes(uid);
        netTrafficItem.allTransmitPackets = TrafficStats.getUidTxPackets(uid);

        netTrafficItem.receiveBytes = ((float) (netTrafficItem.allReceiveBytes - rxBytesBase) / 1024);
        netTrafficItem.receivePackets = (netTrafficItem.allReceivePackets - rxPacketsBase);
        netTrafficItem.transmitBytes = ((float) (netTrafficItem.allTransmitBytes - txBytesBase) / 1024);
        netTrafficItem.transmitPackets = (netTrafficItem.allTransmitPackets - txPacketsBase);
        // Moving the baselines forward makes the next call count only newer traffic.
        rxBytesBase = netTrafficItem.allReceiveBytes;
        rxPacketsBase = netTrafficItem.allReceivePackets;
        txBytesBase = netTrafficItem.allTransmitBytes;
        txPacketsBase = netTrafficItem.allTransmitPackets;

        return netTrafficItem;
    }


    /**
     * 记录slow record
     *
     * @param category category
     * @param msg      msg
     * @param value    value
     * @param start    开始时间
     */
    public void reportSlowRecord(String category, String msg, String value, long start) {
        // Elapsed time is computed here for the log line and again below for the threshold check.
        LogFacade.info("wzp-record", "" + msg + "-" + NetworkUtil.getNetworkType() + "-" + (SystemUtils2.getCorrectedTimeMillis() - start));
        long now = SystemUtils2.getCorrectedTimeMillis();
        int networkType = NetworkUtil.getNetworkType();
        WifiStrength powerLevel = null;
        // Strength is read only for type 1; other types look up the bare type key.
        if (networkType == 1) {
            powerLevel = NetworkUtil.getWifiStrength();
        }
        Long threshold = timeoutThresholds.get(networkType + "" + (powerLevel != null ? powerLevel : ""));

        // A missing key means no callback. Example: on WIFI_GOOD, a start 7000 ms ago exceeds
        // 6000, so onSlowRecord gets 7000 and 6000.
        if (threshold != null && now - start > threshold) {
            onSlowRecord(category, msg, value,networkType, powerLevel, now - start,threshold);
        }
    }


    public List<File> getLogFiles() {
        return store.listExistingFiles();
    }

    /**
     * Writes on the caller's thread, synchronized on this instance, and returns writeLogFile's
     * code.
     */
    public final synchronized int writeWithType(String msg, Object value) {
        YXApmType yxApmType = value.getClass().getAnnotation(YXApmType.class);
        String type = yxApmType != null ? yxApmType.type() : null;
        return writeLogFile(type, msg, value, -1, null);
    }

    /**
     * @return 0 写入失败，1 写入成功，2 写入成功且 writeRecord 返回 true
     */
    public final int writeLogFile(final String type, String msg, Object value, int networkType, WifiStrength powerLevel) {
        // -1 means the caller left the network type unknown, so it is read at write time.
        if (networkType == -1) {
            networkType = NetworkUtil.getNetworkType();
        }
        if (1 == networkType) {
            if (powerLevel == null) {
                powerLevel = NetworkUtil.getWifiStrength();
            }
        } else {
            // Any type other than 1 overrides the given strength with WIFI_NO.
            powerLevel = WifiStrength.WIFI_NO;//非 wifi 时按 WIFI_NO 记录
        }
        FileOutputStream fos = null;
        boolean success = false;
        boolean recorded;
        try {
            File file = store.getWritableFile();
            if (!file.exists()) {
                file.createNewFile();
            }
            // An unwritable file only logs a warning; if opening then fails, the exception is
            // caught below and success stays false.
            if (!file.canWrite()) {
                LogFacade.warn("NetFeedback", file.getAbsolutePath() + " cannot write");
            }
            // The stream is opened in append mode, so earlier records in the file are kept.
            fos = new FileOutputStream(file.getPath(), true);
            final byte[] bytes = formatLog(type, msg, value, networkType, powerLevel).getBytes();
            fos.write(bytes);
            fos.flush();
            success = true;
        } catch (IOException e) {
            LogFacade.wtf("NetFeedback", e.toString());
        } catch (Exception e) {
            LogFacade.wtf("NetFeedback", e.toString());
        } finally {
            closeQuietly(fos);
            // Running in finally means writeRecord is called whether the write succeeded or threw.
            recorded = writeRecord(success, type, msg, value, networkType, powerLevel);
        }
        // Failure returns 0 whatever writeRecord returned.
        if (!success) {
            return 0;
        }
        return recorded ? 2 : 1;
    }

    /**
     * A failed close only prints its stack trace, so it does not change the write result.
     */
    public final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the other report methods, this writes synchronously and returns the 0, 1 or 2 code
     * from writeLogFile.
     */
    public int reportLaunchCrash(String crashID, String userId, String primaryUserName, int osVersion, String version, String modelName) {
        YXLaunchCrashItem item = new YXLaunchCrashItem();
        item.info = crashID;
        item.userId = userId;
        item.primaryUserName = primaryUserName;
        item.aos = osVersion;
        item.versionName = version;
        item.buildModel = modelName;
        return writeWithType(null, item);
    }

    public void flushAsync() {
        // Runs on the same single worker, so upload starts only after writes queued before it have
        // finished.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        });
    }

    public void reportNetDiagnose(YXNetDiagnoseItem item) {
        reportAnnotated(null, item);
    }

    public void reportNetRequest(String url, String traceId, long dns, long spend, long size, int code, String failMsg, String protocol, boolean httpdns, String ip) {
        YXNetRequest item = new YXNetRequest();
        item.url = url;
        // With a trace id, host and protocol are both set to "wzp" and the protocol argument is
        // ignored; otherwise the host is parsed from the url.
        if (traceId != null) {
            item.host = "wzp";
            item.protocol = "wzp";
            item.traceId = traceId;
        } else {
            Uri uri = Uri.parse(url);
            item.host = uri.getHost();
            item.protocol = protocol;
        }
        item.dns = dns;
        item.spend = spend;
        item.size = size;
        item.code = code;
        // Any code outside 200 to 299 counts as a failure, e.g. 304 gives fail true.
        item.fail = code < 200 || code > 299;
        item.failMsg = failMsg;
        item.httpdns = httpdns;
        item.ip = ip;
        reportAnnotated(null, item);
    }

    /**
     * 启动加载耗时日志写入
     */
    public YXLaunchLoadItem reportLaunchLoad(long pretime, long initOnAppLaunchTime, long requestAppLaunchTime, long assignPicTime, boolean requestReturn, boolean picReturn, boolean req_isPre) {
        YXLaunchLoadItem data = new YXLaunchLoadItem();
        data.pre = pretime;
        data.appinit = initOnAppLaunchTime;
        data.requestreturn = requestReturn;
        data.picreturn = picReturn;
        // Negative request or picture times are clamped to 0.
        data.request = requestAppLaunchTime >= 0 ? requestAppLaunchTime : 0;
        data.picload = assignPicTime >= 0 ? assignPicTime : 0;
        // Example: request -1 becomes 0, with init 200 and picload 300; wait is 0 when req_isPre
        // is false, and 500 when it is true.
        data.wait = ((data.request > 0 || req_isPre) ? data.request + initOnAppLaunchTime + data.picload : 0);
        reportAnnotated(null, data);
        return data;
    }

    /**
     * Static entry point used by the queued task in submitAsync.
     */
    public static int writeFromTask(NetFeedback netFeedback, String category, String msg, Object value,
                                    int networkType, WifiStrength powerLevel) {
        return netFeedback.writeLogFile(category, msg, value, networkType, powerLevel);
    }

}
