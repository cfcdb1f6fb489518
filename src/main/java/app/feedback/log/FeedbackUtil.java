/*
 * Keeps the feedback log in a rotating journal of files under the app files directory, and writes
 * entries that carry a time stamp and the current page. Entries pass through buildLogHeader and
 * then writeLog, which either writes at once or queues through the journal. A feedback report
 * gathers user and device text, then on a pool thread adds the newest ANR trace for this process.
 * It saves the result and calls initCallbacks, which uploads journal files and the Java crash log
 * and deletes each one once its upload reports success.
 */
package app.feedback.log;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.base.activity.BaseFragment;

import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.application.AppContext;

import apkupdate.ApkUtil;
import app.journal.Journal;
import app.prefs.accessors.UserPrefs;
import app.prefs.accessors.UserSession2;
import app.statistics.LogUploader;
import app.crash2.JavaCrashHandler;
import app.userconfig.ServerEnvironment;
import app.util2.SystemUtils2;
import app.util3.DeviceUtil;
import app.util3.LogUtils2;
import util.collection.CollectionUtils2;
import app.task.BackgroundExecutor;
import app.context.thread.ThreadPool;
import app.text2.StringUtils2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 日志保存和管理
 */
public class FeedbackUtil {
    /**
     * Built once in the static block below; every write and upload in this class goes through it.
     */
    public static final Journal FILE_LOGGER;

    static {
        // Files go to getLogDirPath() with the .fdbk suffix; the builder keeps three files and
        // caps each with setMaxFileSize(1048448).
        Journal.Builder builder = new Journal.Builder(getLogDirPath(), ".fdbk");
        builder.setFileCount(3);
        builder.setMaxFileSize(1048448);
        // The supplier gives the header lines for a journal file: one key=value line per
        // package-info entry, then PrimaryUsername and chanid. Null map keys and values are
        // written as empty text so each line keeps its shape.
        builder.setSupplier(new Journal.ItemSupplier() {
            @Override
            public List<String> get(int fileIndex) {
                List<String> holder = new LinkedList<>();
                Map<String, String> pkgInfo = DeviceUtil.getPackageInfoMap(AppContext.getContext());
                for (Map.Entry<String, String> entry : pkgInfo.entrySet()) {
                    String entryKey = entry.getKey();
                    entryKey = entryKey != null ? entryKey : "";
                    String entryValue = entry.getValue();
                    entryValue = entryValue != null ? entryValue : "";
                    holder.add(entryKey);
                    holder.add("=");
                    holder.add(entryValue);
                    holder.add("\n");
                }
                // 用户信息
                holder.add("PrimaryUsername");
                holder.add("=");
                holder.add(UserSession2.getPrimaryUsername());
                holder.add("\n");
                // 渠道id
                holder.add("chanid");
                holder.add("=");
                holder.add(ServerEnvironment.getChannel());
                holder.add("\n");
                return holder;
            }
        });
        FILE_LOGGER = builder.getJournal();
    }

    public static String getAnrInfo(String preInfo) {
        return readAnrTraces(preInfo);
    }

    /**
     * The second argument is passed on as writeLog's immediate flag, not used as an append mode.
     */
    public static void saveLog(String log, boolean append) {
        writeLog(log, append);
    }

    public static Journal getLogger() {
        return FILE_LOGGER;
    }

    /**
     * 统一写日志的接口,带有统一的日志前缀
     *
     * @param log 要添加的日志信息
     */
    public static void writeLog(@NonNull final String log, boolean immediate) {
        // Every entry gets the time and page header before the caller's text; immediate picks
        // writeItems, otherwise the entry is handed to enqueueWrite.
        List<String> outputHolder = buildLogHeader(log);
        if (immediate) {
            FILE_LOGGER.writeItems(outputHolder);
        } else {
            FILE_LOGGER.enqueueWrite(outputHolder);
        }
    }

    /**
     * 读取traces内容
     */
    public static String readAnrTraces(String preInfo) {
        // The result always starts with preInfo, so callers get their text back even when no trace
        // file is found or reading fails; I/O errors are appended as text instead of thrown.
        StringBuilder output = new StringBuilder(4096);
        output.append(preInfo).append('\n');
        Pattern anrTracePattern = Pattern.compile("^[-]* pid [\\d]+[\\w\\W]*$");
        //取anr trace
        File anrFile = findAnrFile(output);
        if (anrFile != null) {
            FileInputStream fis = null;
            InputStreamReader isr = null;
            BufferedReader br = null;
            try {
                fis = new FileInputStream(anrFile);
                isr = new InputStreamReader(fis, "UTF-8");
                br = new BufferedReader(isr, 4096);
                String curLine;
                int traceNumber = 5; //最多读取traceNumber个anr记录
                boolean hasDalvikTrace = false;
                // Reading stops after five header lines or at end of file. A header whose next
                // line contains this process name starts copying that block's body; another
                // process's header before that is kept as two lines without body, and one after it
                // ends reading. Example: blocks for X, this app, then Y give X's two header lines,
                // the app's full block, and a stop at Y.
                while ((curLine = br.readLine()) != null && traceNumber > 0) {
                    if (curLine.matches(anrTracePattern.pattern())) {
                        traceNumber--;
                        String nextLine = br.readLine();
                        if (nextLine != null && nextLine.contains(AppContext.getProcessName())) {
                            hasDalvikTrace = true;
                            output.append(curLine).append('\n');
                            output.append(nextLine).append('\n');
                        } else if (!hasDalvikTrace) {
                            hasDalvikTrace = false;
                            output.append(curLine).append('\n');
                            output.append(nextLine).append('\n');
                        } else {
                            break;
                        }
                    } else if (hasDalvikTrace) {
                        output.append(curLine).append('\n');
                    }
                }
            } catch (FileNotFoundException fnfe) {
                output.append(fnfe).append('\n');
            } catch (UnsupportedEncodingException uee) {
                output.append(uee).append('\n');
            } catch (IOException ioe) {
                output.append(ioe).append('\n');
            } finally {
                // Closed from the outermost wrapper inward; a failure to close one stream is
                // printed and does not stop the others.
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (isr != null) {
                    try {
                        isr.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return output.toString();
    }

    public static String getLogDirPath() {
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        File intDir = context.getFilesDir();
        String logDirPath = null;
        if (intDir != null) {
            // Yields the files dir path plus /fdbk/ with a trailing slash, or null when either the
            // context or its files dir is missing.
            logDirPath = intDir.getAbsolutePath() + "/fdbk/";
        }
        return logDirPath;
    }

    /**
     * 查找anr相关文件
     *
     * @param output 用于追加提示信息，可为null
     * @return 找到的trace文件，找不到时为null
     */
    public static File findAnrFile(StringBuilder output) {
        File anrFile = null;
        File traceDir = new File("/data/anr");
        if (traceDir.exists()) {
            File[] files = traceDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    // Accepts names that start with traces and contain txt, such as traces.txt or
                    // traces_1.txt.bugreport.
                    if (Pattern.matches("^traces[\\w\\W]*txt[.]*[\\w]*$", filename)) {
                        return true;
                    }
                    return false;
                }
            });
            if (files != null) {
                // The first listed file is taken as it is, even if empty; later ones replace it
                // only when newer and non-empty.
                for (File file : files) {
                    if (anrFile == null) {
                        anrFile = file;
                    } else if (file.lastModified() > anrFile.lastModified() &&
                            file.length() > 0) { //找最近一次ANR trace
                        anrFile = file;
                    }
                }
            }
            // When the listing yields nothing, the fixed paths are tried and the newest existing
            // one is taken, with a later path winning ties. If /data/anr does not exist at all,
            // null is returned without this fallback.
            if (anrFile == null) {
                if (output != null) {
                    output.append("We can't get the anr file path info now! the anr file may be wrong\n");
                }
                String[] fixedPaths = {"/data/anr/traces.txt",
                        "/data/anr/traces1.txt",
                        "/data/anr/traces_1.txt",
                        "/data/anr/traces.txt.bugreport"};
                for (String path : fixedPaths) {
                    File file = new File(path);
                    if (file.exists()) {
                        if (anrFile == null) {
                            anrFile = file;
                        } else if (anrFile.lastModified() <= file.lastModified()) { //找最近一次ANR trace
                            anrFile = file;
                        }
                    }
                }
            }
        }
        return anrFile;
    }

    public static List<String> buildLogHeader(@NonNull final String log) {
        List<String> outputHolder = new LinkedList<>();
        long curTime = SystemUtils2.getCorrectedTimeMillis();
        // Entry layout: a blank, the time and version stamp from the corrected clock, a blank,
        // then a bracket such as [MainActivity-HomeFragment-null], two spaces, the text and a
        // blank line.
        outputHolder.add(" ");
        outputHolder.add(StringUtils2.join("\n[",
                StringUtils2.formatWithPattern("yyyy-MM-dd HH:mm:ss", curTime),
                " utc0000 " + SystemUtils2.getAppVersionName() + "]"));
        outputHolder.add(" ");


        Activity topActivity = AppContext.getTopActivity();
        String topAcName;
        String topFgName;
        String pageUrl;
        // A missing activity, a page URL from a non-BaseActivity or a missing fragment is written
        // as the text null, so the bracket always has three parts.
        if (topActivity != null) {
            topAcName = topActivity.getClass().getSimpleName();
            if (topActivity instanceof BaseActivity) {
                pageUrl = ((BaseActivity) topActivity).getPageUrl();
            } else {
                pageUrl = "null";
            }
        } else {
            pageUrl = topAcName = "null";
        }
        String topFragmentName = "null";
        WeakReference<BaseFragment> topFragmentRef = BaseFragment.getTopFragmentRef();
        if (topFragmentRef != null && topFragmentRef.get() != null) {
            topFragmentName = topFragmentRef.get().getClass().getSimpleName();
        }
        outputHolder.add("[");
        outputHolder.add(topAcName);
        outputHolder.add("-");
        outputHolder.add(topFragmentName);
        outputHolder.add("-");
        outputHolder.add(pageUrl);
        outputHolder.add("]");
        outputHolder.add("  ");
        outputHolder.add(log);
        outputHolder.add("\n\n");
        return outputHolder;
    }

    public static void logAndSave(final String log) {
        // Null or empty text is dropped; otherwise it goes to logcat and to the journal queue, not
        // an immediate write.
        if (TextUtils.isEmpty(log)) {
            return;
        }
        LogUtils2.info("FeedbackUtil", log);
        writeLog(log, false);
    }

    /**
     * 记录日志 Key = value
     *
     * @param key   要添加的日志的键
     * @param value 要添加的日志的值
     */
    public static void logKeyValue(String key, String value) {
        // Example: key page and value home give page: home; a null key or value appears as null
        // through StringBuilder.
        logAndSave(new StringBuilder().append(key).append(": ").append(value).toString());
    }


    public static void saveAnrInfoAsync(final String preInfo) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on ThreadPool because reading trace files is disk I/O. The APK MD5 line
                // comes first, then preInfo, then the trace text; if reading throws, only the
                // first two are saved. Upload starts only after the log is handed to the journal.
                StringBuilder builder = new StringBuilder(1024);
                String apkMd5Str = ApkUtil.getSourceApkMd5();
                builder.append("apkmd5: ").append(apkMd5Str).append(";\n");
                builder.append(preInfo);
                String output;
                try {
                    output = getAnrInfo(builder.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    output = builder.toString();
                }
                saveLog(output, false);
                initCallbacks();
            }
        });
    }


    /**
     * 记录用户反馈内容并保存日志
     *
     * @param title           反馈标题
     * @param content         反馈内容
     * @param photoUrlsHolder 用户反馈上传的图片地址
     */
    public static void reportFeedback(final String title, final String content, final List<List<String>> photoUrlsHolder) {
        StringBuilder sb = new StringBuilder();
        // Only the first photo list is used, each URL on its own picUrl line after the user,
        // content and device lines.
        List<String> photoArray = CollectionUtils2.first(photoUrlsHolder);
        if (photoArray != null) {
            for (String photoUrl : photoArray) {
                sb.append("picUrl = ").append(photoUrl).append("\n");
            }
        }
        StringBuilder logBuilder = new StringBuilder(256);
        logBuilder.append("primaryName: ").append(UserSession2.getPrimaryUsername()).append("\n");
        logBuilder.append("userId: ").append(UserPrefs.getUserId()).append("\n");
        logBuilder.append(content).append("\n");
        logBuilder.append(AppConfig2.buildInfo).append("\t\t").
                append(DeviceUtil.getModel()).append("\t\t").
                append(DeviceUtil.getManufacturer()).append("\n");
        logBuilder.append(sb);
        // The title is only passed to FeedbackLog.fillHeader; the saved text carries the content
        // but not the title.
        FeedbackLog.fillHeader(title, content, photoArray);
        // Returns at once; the ANR lookup, save and upload happen on the pool thread.
        saveAnrInfoAsync(logBuilder.toString());
    }

    /**
     * 立即添加日志信息
     *
     * @param log 要添加的日志信息
     */
    public static void appendLog(final String log) {
        if (TextUtils.isEmpty(log)) {
            return;
        }
        // Unlike logAndSave, this writes right away and skips logcat.
        writeLog(log, true);
    }

    public static void initCallbacks() {
        // 错误日志发送
        FILE_LOGGER.scheduleRead(new Journal.ReadCallback() {
            @Override
            public void onRead(byte[] readBuffer, String fileName) {
                if (LogUploader.sendFeedback(UserSession2.getPrimaryUsername(), readBuffer, fileName)) {
                    FeedbackUtil.getLogger().scheduleDelete(fileName, true);
                }
            }
        });
        // java crash日志
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The crash log is sent and deleted under the same success rule; the network
                // uploader runs only when getNetworkType() returns 1.
                String crashLogPath = JavaCrashHandler.getCrashLogPath();
                if (!TextUtils.isEmpty(crashLogPath)) {
                    File file = new File(crashLogPath);
                    if (LogUploader.sendFeedbackFile(UserSession2.getPrimaryUsername(), file)) {
                        file.delete();
                    }
                }
                if (NetworkUtil.getNetworkType() == 1) {
                    NetFeedbackUploader.getInstance().upload();
                }
            }
        });
    }
}
