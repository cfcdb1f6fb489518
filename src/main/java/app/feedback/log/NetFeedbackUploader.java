/*
 * Filters and reports network request results, slow requests and launch timings through the
 * NetFeedback base class, and writes a local log line for each callback it overrides. Network
 * results go through reportNetFeedback, which reports only when the A/B switch is on and the
 * response is a non-2xx code, is forced, or is slower than the tester's timeout. The overridden
 * reportNetRequest routes calls made through the base API into that same filter. writeRecord
 * decides from the record's YXApmType annotation and the network state whether to call upload().
 * upload() sends every collected log file and deletes each one that was sent.
 */
package app.feedback.log;

import android.os.Build;
import android.text.TextUtils;

import com.netease.libs.obnemex.NetFeedback;
import com.netease.libs.obnemex.model.YXApmType;
import com.netease.libs.obnemex.model.YXLaunchLoadItem;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.abtest.NetRequestApmABTester;

import app.metrics.report.MetricReporter;
import app.util3.LogUtils2;
import com.netease.yanxuan.application.AppConfig2;
import app.charles.intercept.WzpHttpTask;
import app.upload.multipart.MultipartUploadRequest;
import app.prefs.accessors.UserSession2;
import app.statistics.LogUploader;
import app.statistics.annotation.TrackEvent;
import app.http.request.NetworkRequest2;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// 网络检测，耗时统计
public class NetFeedbackUploader extends NetFeedback {

    /**
     * Gates all network reporting in reportNetFeedback and supplies the timeout threshold, in
     * milliseconds, that marks a request as slow.
     */
    public NetRequestApmABTester abTester = new NetRequestApmABTester();

    /**
     * The volatile field makes the double-checked locking in getInstance publish a fully
     * constructed object to other threads.
     */
    public static volatile NetFeedbackUploader instance;

    public NetFeedbackUploader() {
        // Hands the feedback log directory and the ".net" suffix to the base class.
        super(FeedbackUtil.getLogDirPath(), ".net");
    }

    /**
     * Lazily creates the shared instance; only the first caller to find it null inside the class
     * lock constructs it.
     */
    public static NetFeedbackUploader getInstance() {
        if (instance == null) {
            synchronized (NetFeedbackUploader.class) {
                if (instance == null) {
                    instance = new NetFeedbackUploader();
                }
            }
        }
        return instance;
    }

    /**
     * For a WzpHttpTask the tag is its trace id, which links the report to that request; any other
     * task is tagged with its simple class name, e.g. "LoginTask".
     */
    public static String getRequestTag(NetworkRequest2 task) {
        String tag = task.getClass().getSimpleName();
        if (task instanceof WzpHttpTask) {
            tag = ((WzpHttpTask) task).getTraceId();
        }
        return tag;
    }

    /**
     * Reports a JSON problem for the request's URL under its tag, as given by getRequestTag.
     */
    public void reportRequest(NetworkRequest2 task, String msg) {
        reportJsonError(task.getUrl(), getRequestTag(task), msg);
    }

    /**
     * Example with a timeout of 1000 ms: code 200 after 500 ms is dropped, code 200 after 1500 ms
     * is reported, and code 404 is always reported. An empty host is never reported, even with
     * force set.
     */
    public void reportNetFeedback(String host, String method, long requestTime, long responseMillis,
                                  long responseSize, int responseCode, String detectUrl, String netInfo,
                                  boolean success, String traceId, boolean force) {
        if (abTester.isEnabled()) {
            if (!TextUtils.isEmpty(host) && ((responseCode < 200 || responseCode > 299) || force || (responseMillis > abTester.getTimeoutMs()))) {
                // Calls super directly because this class's reportNetRequest override loops back
                // into this method.
                super.reportNetRequest(host, method, requestTime, responseMillis, responseSize, responseCode, detectUrl, netInfo, success, traceId);
            }
        }
    }

    /**
     * Multipart upload requests are left out of slow-request records, so their long transfer times
     * never show up there.
     */
    public void reportTiming(NetworkRequest2 task, long time) {
        if (task instanceof MultipartUploadRequest) {
            return;
        }
        super.reportSlowRecord(task.getClass().getSimpleName(), task.getUrl(), getRequestTag(task), time);
    }

    public void reportAnnotated(Object event) {
        if (event == null) {
            return;
        }
        Class<?> clazz = event.getClass();
        TrackEvent trackEvent = clazz.getAnnotation(TrackEvent.class);
        String key = trackEvent != null ? trackEvent.key() : "default";
        reportStatistics(key, event);
    }

    // 以下几个回调主要用于做日志记录

    @Override
    public void onInit(String key, String value) {
        // Each callback below keeps the base behaviour and then writes one formatted line with
        // FeedbackUtil.logAndSave.
        super.onInit(key, value);
        FeedbackUtil.logAndSave(key + ": " + value);
    }

    @Override
    public void onWarning(String warning) {
        super.onWarning(warning);
        FeedbackUtil.logAndSave("Nstools: \n" + warning);
    }

    @Override
    public void onError(String className, String errMsg) {
        super.onError(className, errMsg);
        FeedbackUtil.logAndSave("Ping " + className + ": " + errMsg);
    }

    @Override
    public void onSlowRecord(String host, String tag, String url, int responseCode, NetworkUtil.WifiStrength wifiStrength, long recordTime, long templateTime) {
        super.onSlowRecord(host, tag, url, responseCode, wifiStrength, recordTime, templateTime);
        FeedbackUtil.logAndSave(tag + "-" + responseCode + "-" + templateTime);
    }

    /**
     * 处理appinit数据
     */
    @Override
    public YXLaunchLoadItem reportLaunchLoad(long launchTime, long finishTime, long launchTimeRequest,
                                             long finishTimeRequest, boolean isFromBackground, boolean hasPush, boolean hasPsh) {
        // The base class computes the phase timings. This override only logs them and sends a
        // metric, and returns the item unchanged.
        YXLaunchLoadItem item = super.reportLaunchLoad(launchTime, finishTime, launchTimeRequest, finishTimeRequest, isFromBackground, hasPush, hasPsh);
        StringBuilder builder = new StringBuilder(128);
        builder.append("appPre=").append(item.pre).append("; ").append("appinit=").append(item.appinit).append("; ").append("request=").append(item.request).append("; ")
                .append("requestreturn=").append(item.requestreturn).append("; ").append("picload=").append(item.picload).append("; ").append("picreturn=").append(item.picreturn).append("; ")
                .append("wait=").append(item.wait);
        String msg = builder.toString();
        FeedbackUtil.logKeyValue("LaunchTime", msg);

        // Sends a "startUp" metric: four timing measures plus the version code as a string, with
        // the device brand as the only dimension.
        Map<String, Object> dimension = new HashMap<>(1);
        Map<String, Object> measure = new HashMap<>(6);

        measure.put("appinit", item.appinit);
        measure.put("picload", item.picload);
        measure.put("request", item.request);
        measure.put("wait", item.wait);
        measure.put("versionCode", String.valueOf(AppConfig2.VERSION_CODE));

        dimension.put("mobileBrand", Build.BRAND);
        // 发送监控信息
        MetricReporter.report("startUp", dimension, measure);
        return item;
    }

    /**
     * Uploads only when needUpload is set and the record's class carries a YXApmType with a
     * nonzero uploadType. Type 1 needs responseCode 1 and good or excellent Wi-Fi. Type 2 needs
     * any responseCode other than -1 or 0, e.g. 200. Any other type never uploads. Returns true
     * only when upload() also succeeds.
     */
    @Override
    public boolean writeRecord(boolean needUpload, String eventName, String eventValue, Object appTimingRecord,
                               int responseCode, NetworkUtil.WifiStrength wifiStrength) {
        boolean res = false;
        if (needUpload && appTimingRecord != null) {
            YXApmType yxApmType = appTimingRecord.getClass().getAnnotation(YXApmType.class);
            if (yxApmType != null && yxApmType.uploadType() != 0) {
                boolean hasGoodRssi = (yxApmType.uploadType() == 1 && responseCode == 1)
                        && (wifiStrength == NetworkUtil.WifiStrength.WIFI_AWESOME || wifiStrength == NetworkUtil.WifiStrength.WIFI_GOOD);
                // Despite its name, hasGoodRssi also becomes true through the type 2 condition,
                // which does not look at Wi-Fi at all.
                hasGoodRssi = hasGoodRssi || (yxApmType.uploadType() == 2 && responseCode != -1 && responseCode != 0);
                if (hasGoodRssi && upload()) {
                    res = true;
                }
            }
        }
        return res;
    }

    /**
     * Synchronized, so concurrent callers cannot send or delete the same log file twice at once.
     */
    @Override
    public synchronized boolean upload() {
        boolean uploadStatus = false;
        try {
            Iterator<File> iterator = getLogFiles().iterator();
            while (iterator.hasNext()) {
                File logFile = iterator.next();
                if (logFile != null) {
                    LogUtils2.info("NetFeedback", "file exist");
                    // Each file is sent under the primary user name, and a file is deleted only
                    // after it was sent, so a failed file is retried on a later call. An exception
                    // ends the loop, and the remaining files wait for the next call.
                    boolean hasUploaded = LogUploader.sendApmFile(UserSession2.getPrimaryUsername(), logFile);
                    if (hasUploaded) {
                        logFile.delete();
                    }
                    // 任一文件上传成功即视为成功
                    uploadStatus = uploadStatus || hasUploaded;
                }
            }
        } catch (Exception ex) {
            LogUtils2.error("NetFeedback", ex.toString());
        }
        LogUtils2.info("NetFeedback", "file un-exist");
        return uploadStatus;
    }

    @Override
    public void reportNetRequest(String host, String method, long requestTime, long responseMillis,
                                 long responseSize, int responseCode, String detectUrl, String netInfo,
                                 boolean success, String traceId) {
        // Any call through the base API is filtered like a normal request, with force set to
        // false.
        reportNetFeedback(host, method, requestTime, responseMillis, responseSize, responseCode, detectUrl, netInfo, success, traceId, false);
    }
}
