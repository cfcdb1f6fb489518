/*
 * Collects feedback text, crash notes and network diagnostics and stores them in a journal for
 * later upload. feedbackJournal keeps up to three files under the app files directory, and each
 * new file starts with device details, the primary username and the install channel from the entry
 * provider. sendLog formats a message with buildLogContent and writes it either at once or on the
 * journal thread. initUpload reads back every file, uploads it and deletes the files whose upload
 * succeeded. fillHeader fills the shared headerModel, which buildExtraHeader serializes to JSON.
 */
package com.netease.talnolor.common.talnolor.util.log;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.mail.android.wzp.logger.Tracing;
import com.netease.libs.obnemex.model.YXNetDiagnoseItem;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.statistics.TrackUtil;
import com.tencent.bugly.crashreport.CrashReport;

import app.account.UserSession;
import app.crash2.ApmCrashReporter;
import app.task.BackgroundExecutor;
import app.task.BackgroundExecutor2;
import app.trace.TraceReporter;
import app.util.DeviceUtil;
import app.util.JsonUtil;
import app.util3.ScreenUtil;
import app.util3.CollectionUtils;
import util.clock.SystemUtil2;
import text.StringUtils2;
import app.context.AppContextHolder;
import com.netease.yanxuan.application.AppContext;
import obnemex.NetworkAnalyser;
import app.metrics.model.DiagnoseMetrics;
import traceroute.TraceRouteParser;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import com.netease.yanxuan.common.talnolor.util.log.FeedbackHeaderModel;

/**
 * 内部意见反馈日志记录器
 */
public class FeedbackLog {
    /**
     * Built when the class loads; if getFeedbackDir returns null, the Builder falls back to its
     * own /journal/ directory.
     */
    public static final JournalWriter feedbackJournal =
            new JournalWriter.Builder(FeedbackLog.getFeedbackDir(), ".fdbk")
                    .setMaxFiles(3)
                    .setMaxFileSize(1048448)
                    .setEntryProvider(new JournalWriter.EntryProvider() {
                        @Override
                        public List<String> get(int maxSize) {
                            List<String> out = new LinkedList<>();
                            Context context = AppContextHolder.getContext();

                            Map<String, String> infos = DeviceUtil.collectDeviceInfo(context);
                            for (Map.Entry<String, String> entry : infos.entrySet()) {
                                String key = entry.getKey();
                                if (key == null) {
                                    key = "";
                                }

                                String value = entry.getValue();
                                if (value == null) {
                                    value = "";
                                }
                                out.add(key);
                                out.add("=");
                                out.add(value);
                                out.add("\n");
                            }
                            out.add("PrimaryUsername");
                            out.add("=");
                            out.add(UserSession.getPrimaryUsername());
                            out.add("\n");
                            out.add("chanid");
                            out.add("=");
                            out.add(GlobalInfo.getInstallChannel());
                            out.add("\n");

                            return out;
                        }
                    }).build();

    /**
     * Single mutable instance shared by fillHeader and buildExtraHeader; it holds whatever the
     * last fillHeader call set.
     */
    public static FeedbackHeaderModel headerModel = new FeedbackHeaderModel();

    /**
     * Does nothing for an empty page or a null item. Lists become JSON strings and stay unset when
     * null, and an empty reason leaves the metric's own default.
     */
    public static void reportDiagnose(String page, YXNetDiagnoseItem diagnoseItem) {
        if (TextUtils.isEmpty(page) || diagnoseItem == null) {
            return;
        }
        DiagnoseMetrics result = new DiagnoseMetrics();
        result.localIp = diagnoseItem.localIP;
        result.diagnoseHost = page;
        result.pingTarget = diagnoseItem.targetPingResult;

        result.diagnoseUrl = diagnoseItem.url;
        result.dnsDiagnose = diagnoseItem.dnsResult;
        result.ping163 = diagnoseItem.publicPingResult;
        List<String> dnsList = diagnoseItem.localDNSServerList;
        if (dnsList != null) {
            result.localDnsServer = JSON.toJSONString(dnsList);
        }
        if (!TextUtils.isEmpty(diagnoseItem.reason)) {
            result.diagnoseReason = diagnoseItem.reason;
        }
        List<String> domainList = diagnoseItem.targetIpList;
        if (domainList != null) {
            result.targetIps = JSON.toJSONString(domainList);
        }
        // All stages share one trace route text; each field takes the part between the marker that
        // starts a stage and the marker that starts the next stage or ends the diagnosis.
        result.traceDiagnose = TraceRouteParser.extractSection(diagnoseItem.traceRouteResult, "开始traceroute...", "network diagnos end");
        result.connect80 = TraceRouteParser.extractSection(diagnoseItem.traceRouteResult, "开始 TCP 连接测试 80 端口...", "开始 TCP 连接测试 443 端口...");
        result.connect443 = TraceRouteParser.extractSection(diagnoseItem.traceRouteResult, "开始 TCP 连接测试 443 端口...", "开始ping...");

        TraceReporter reporter = new TraceReporter();
        reporter.report(result, diagnoseItem.targetIpParseTime);
    }

    public static void submitFeedback(String url, String ip, String page, NetworkAnalyser.StepListener listener, String content) {
        // The analysis runs asynchronously, and its result goes to reportDiagnose together with
        // the page the analyser passes back.
        NetworkAnalyser.analyseAsync(url, ip, page, listener, content, (page1, diagnoseItem) -> {
            reportDiagnose(page1, diagnoseItem);
        });
    }

    /**
     * With keepAtFront true, the entry is written on the calling thread under the journal lock and
     * is in the file before this returns; with false, it is queued on the journal thread and
     * followed by a delayed close.
     */
    public static void sendLog(@NonNull String msg, boolean keepAtFront) {
        List<String> body = buildLogContent(msg);

        if (keepAtFront) {
            feedbackJournal.write(body);
        } else {
            feedbackJournal.writeAsync(body);
        }
    }

    public static JournalWriter getJournal() {
        return feedbackJournal;
    }

    /**
     * Serializes the current headerModel, so fillHeader must run first for the values to be
     * current.
     */
    public static Tracing.OneExtraHeader buildExtraHeader() {
        return new Tracing.OneExtraHeader(
                312, "", JsonUtil.toJsonString(headerModel, true));
    }

    /**
     * Returns filesDir/fdbk/, or null when there is no context or no files directory.
     */
    public static String getFeedbackDir() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return null;
        }
        File file = context.getFilesDir();
        return file != null ? file.getAbsolutePath() + "/fdbk/" : null;
    }

    @NonNull
    public static List<String> buildLogContent(@NonNull String msg) {
        List<String> lines = new LinkedList<>();
        long t = SystemUtil2.getCurrentTimeMillis();
        lines.add(" ");
        lines.add(StringUtils2.concat("\n[",
                StringUtils2.formatTime("yyyy-MM-dd HH:mm:ss", t),
                " utc0000 " + SystemUtil2.getAppVersionName() + "]"));
        lines.add(" ");

        String tag;
        Activity top = AppContext.getTopActivity();
        tag = (top != null ? top.getClass().getSimpleName() : "null");

        lines.add("[");
        lines.add(tag);
        lines.add("-");
        String sourceClass = "-";
        lines.add(sourceClass);
        lines.add("null");
        lines.add("]");
        lines.add("  ");
        lines.add(msg);
        lines.add("\n\n");
        return lines;
    }

    /**
     * sync is passed on as keepAtFront, so true writes synchronously.
     */
    public static void sendFeedback(String content, boolean sync) {
        sendLog(content, sync);
    }

    public static void fillHeader(String type, String title, List<String> pictures) {
        // MEGA is 1024, so memory holds the available memory figure divided once by 1024.
        final float MEGA = 1024.0F;
        Application application = AppContextHolder.getApplication();
        headerModel.deviceId = DeviceUtil.getDeviceId();
        headerModel.userId = UserSession.getUserId();
        headerModel.account = UserSession.getUsername();
        headerModel.systemVersion = SystemUtil2.getOsVersion();
        headerModel.appVersion = getAppVersion();

        String deviceStr = Build.MANUFACTURER + ":"
                + Build.BRAND + ":"
                + Build.MODEL;
        headerModel.device = deviceStr;

        long availableMemory = SystemUtil2.getAvailMemory(application);
        headerModel.memory = availableMemory / MEGA;
        headerModel.braroFen = DeviceUtil.getBraroFen();
        headerModel.channelID = GlobalInfo.getInstallChannel();
        headerModel.dpi = ScreenUtil.densityDpi;
        headerModel.type = type;
        headerModel.title = title;
        headerModel.pics = pictures;
        headerModel.timestamp = SystemUtil2.getCurrentTimeMillis();
        headerModel.mainAcount = UserSession.getPrimaryUsername();

        int width = SystemUtil2.getScreenWidth(application);
        int height = SystemUtil2.getScreenHeight(application);
        // Example: a screen 1080 wide and 2340 high gives 1080x2340px.
        headerModel.resolution = String.format("%sx%spx", width, height);
    }

    /**
     * 获取App的版本号
     *
     * @return 返回App的版本号
     */
    public static String getAppVersion() {
        // Any exception from the package lookup leaves the empty string as the result.
        PackageManager pm = AppContextHolder.getContext().getPackageManager();
        String versionName = "";
        try {
            PackageInfo packageInfo = pm.getPackageInfo(AppContextHolder.getContext().getPackageName(), 0);

            versionName = packageInfo.versionName;
        } catch (Exception ignored) {
        }
        return versionName;
    }

    public static void reportError(String tag, String extra) {
        reportCrash(tag + ": " + extra);
    }

    /**
     * Empty text is dropped. Otherwise the text is posted to the crash reporter as a caught
     * exception, without crashing, and is also queued for the feedback journal.
     */
    public static void reportCrash(String log) {
        if (TextUtils.isEmpty(log)) {
            return;
        }

        Throwable ex = new LogUtil.LogInfoException(log);
        CrashReport.postCatchedException(ex);
        sendLog(log, false);

    }

    /**
     * Runs on a background executor: prefixes ;\n, queues the text for the journal, then starts an
     * upload. The read that init posts is handled after this write on the journal thread, and
     * readAll flushes the mapping before reading.
     */
    public static void writeAsync(final String msg) {
        BackgroundExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                StringBuilder sb = new StringBuilder(1024);
                sb.append(';').append('\n').append(msg);
                FeedbackLog.sendFeedback(sb.toString(), false);
                FeedbackLog.init();
            }
        });
    }

    /**
     * Only the first image list is used; when firstOrNull gives null, picUrls stays empty and pics
     * is set to null.
     */
    public static void sendFeedbackRecord(String feedbackType, String remark, List<List<String>> images) {
        StringBuilder picUrls = new StringBuilder();
        List<String> _images = CollectionUtils.firstOrNull(images);
        if (_images != null) {
            for (String url : _images) {
                picUrls.append("picUrl = ").append(url).append("\n");
            }
        }

        StringBuilder sb = new StringBuilder(256);
        sb.append("primaryName: ").append(UserSession.getPrimaryUsername()).append("\n")
                .append("userId: ").append(UserSession.getUserId()).append("\n")
                .append(remark).append("\n")
                .append(getAppVersion()).append("\t\t")
                .append(DeviceUtil.getModel()).append("\t\t")
                .append(DeviceUtil.getManufacturer()).append("\n")
                .append(picUrls);
        // The remark doubles as the header title.
        fillHeader(feedbackType, remark, _images);
        writeAsync(sb.toString());
    }

    public static void init() {
        initUpload();
    }

    /**
     * Uploads each non-empty journal file on the journal thread and, when TrackUtil.sendFeedback
     * reports success, queues that file's deletion ahead of other messages; files that fail to
     * upload stay for the next call.
     */
    public static void initUpload() {
        feedbackJournal.readAsync(new JournalWriter.ReadCallback() {
            @Override
            public void onFileRead(@Nullable byte[] data, String fileName) {
                if (TrackUtil.sendFeedback(UserSession.getPrimaryUsername(), data, fileName)) {
                    getJournal().enqueue(fileName, true);
                }
            }
        });
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Separately uploads a launch crash file and deletes it only after a successful
                // send, and uploads traffic data when the network type code equals 1.
                String launchCrashPath = ApmCrashReporter.getLaunchCrashPath();
                if (!TextUtils.isEmpty(launchCrashPath)) {
                    File file = new File(launchCrashPath);
                    if (TrackUtil.sendFeedbackFile(UserSession.getPrimaryUsername(), file)) {
                        file.delete();
                    }
                }
                if (NetworkUtil.getNetworkTypeCode() == 1) {
                    TrafficMonitor.getInstance().upload();
                }
            }
        });
    }

    /**
     * Empty messages are skipped; all others are written synchronously on the calling thread.
     */
    public static void sendImmediately(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            sendLog(msg, true);
        }
    }
}
