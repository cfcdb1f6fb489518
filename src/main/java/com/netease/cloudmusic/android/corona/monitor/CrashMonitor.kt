/*
 * Finds the crash tombstone files that xCrash writes under the app's external "xcrash" directory
 * and parses each one into a CrashModel. When a file's stack text differs from the last one
 * recorded in preferences, a zipped copy of the file is uploaded; the parsed fields are then
 * reported as a "PerfMonitor.XCrash" event through Corona. initXCrash sets up statistics and
 * registers one callback with xCrash. Both that callback and scheduleTombstoneScan queue scans on
 * a dedicated handler thread, and each scan re-posts itself every five minutes. The stored stack
 * hash and upload URL let a repeated crash reuse the earlier upload.
 */
package com.netease.cloudmusic.android.corona.monitor

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import app.bridge2.Pipeline
import app.corona.CoronaListener
import app.corona.NetworkClient
import app.monitor2.AppInfo
import app.monitor2.Corona
import app.monitor2.CrashModel
import app.monitor2.MonitorCallback
import app.monitor2.MonitorUtils
import app.monitor2.PreferenceProvider
import app.util5.DebugChecker
import app.util.network.Md5Util
import app.util5.SystemUtils
import com.netease.cloudmusic.android.corona.statistic.MonitorStatisticStub
import com.netease.cloudmusic.android.corona.statistic.RealTimeMonitorStatisticProcessor
import org.json.JSONObject
import java.io.File
import xcrash.ICrashCallback
import xcrash.XCrash

internal class CrashMonitor(
    applicationContext: Context,
    private val networkClient: NetworkClient,
    private val crashListener: CoronaListener?,
    private val extraTags: HashMap<String, String>?,
    private var appInfo: AppInfo,
) {
    private val context = applicationContext
    /**
     * The thread is created and started on first access. Every scan, including its uploads and
     * report calls, runs one after another on this looper.
     */
    private val crashReportHandler: Handler by lazy {
        HandlerThread("xcrash_crashReportThread").let {
            it.start()
            Handler(it.looper)
        }
    }

    /**
     * The archive is written next to its source, so "/x/tombstone.txt" becomes
     * "/x/tombstone.txt.zip", and that path is returned.
     */
    private fun zipFile(file: String): String {
        val zipName = "$file.zip"
        SystemUtils.zipFile(File(file), zipName)
        return zipName
    }

    /**
     * Returns what networkClient.upload gives for the archive. The finally block deletes the
     * archive whether the upload returns or throws, and a thrown exception still reaches the catch
     * in scanTombstones.
     */
    private fun uploadFile(path: String): String? {
        val zip = zipFile(path)
        return try {
            networkClient.upload(zip)
        } finally {
            File(zip).delete()
        }
    }

    // 扫描Crash文件
    private fun scanTombstones(context: Context, fromCallback: Boolean, appSource: String?) {
        // Any throwable ends the whole pass, which leaves the remaining tombstones in place for
        // the next scan.
        try {
            // A missing directory or an unreadable listing gives null, and the scan then ends
            // quietly.
            val list = context.getExternalFilesDir("xcrash")?.listFiles()
                ?: return
            // count limits how many uploads happen in one pass, not how many files are reported.
            var count = 0
            val crashes = mutableListOf<File>()
            list.forEach {
                if (it.name.contains("tombstone")) {
                    crashes.add(it)
                }
            }
            if (crashes.isEmpty()) {
                return
            }
            SystemUtils.debugLog("Corona", "find tombstones from callback $fromCallback")
            SystemUtils.debugLog("Corona", "find ${crashes.size} tombstones")
            crashes.forEach {
                // Files removed after the listing was taken are skipped.
                if(it.exists()) {
                    val crashInfo = parseTombstone(it, "com.netease")
                    val before = System.currentTimeMillis()
                    crashInfo.stackInfo = parseForegroundState(it)
                    val cost = System.currentTimeMillis() - before
                    SystemUtils.debugLog("Corona", "parse foreground line cost $cost")

                    // A file where no first section line and no Crash type header were found
                    // counts as unparseable.
                    if (crashInfo.cpuInfo == "" && crashInfo.crashType == "") {
                        // invalid file, delete it.
                        it.delete()
                    } else {
                        // timestamp holds the file size in bytes here. The 5 * 1024 * 1024 =
                        // 5,242,880 byte check and the reported "size" both read it.
                        crashInfo.timestamp = it.length()
                        // The hash covers the collected stack text in fileUrl, so tombstones with
                        // identical stacks get the same hash.
                        var md5 = Md5Util.md5(crashInfo.fileUrl)
                        val uploadedFileUrl =
                            PreferenceProvider.getPreferences().getString("KEY_CRASH_UPLOAD_FILE_URL", "")
                        val uploadedStackTraceMd5 =
                            PreferenceProvider.getPreferences().getString("KEY_CRASH_STACKTRACE_MD5", "")
                        // Uploading is skipped only when both stored values exist and the stored
                        // hash equals this one; in that case the stored URL is reused.
                        if (uploadedFileUrl.isNullOrEmpty() || uploadedStackTraceMd5.isNullOrEmpty() || md5 != uploadedStackTraceMd5) {
                            // stackTrace与上次上传的不同，需要上传
                            SystemUtils.debugLog("Corona", "crash upload start")
                            // Files at or above the limit are never uploaded and are reported with
                            // "large" true. Small files past the twentieth upload keep a null
                            // extra, so their report carries no "resource".
                            if (crashInfo.timestamp < 5 * 1024 * 1024) {
                                // 5m以下
                                if (count++ < 20) {
                                    // 最多上传20个tombstone解析后的文件.
                                    crashInfo.extra = uploadFile(it.absolutePath)
                                }
                            } else {
                                // 不处理
                                crashInfo.isHandled = true
                            }
                            SystemUtils.debugLog("Corona", "crash upload end ${crashInfo.extra}")
                        } else {
                            crashInfo.extra = uploadedFileUrl
                            SystemUtils.debugLog("Corona", "url reuse, md5 $md5 url $uploadedFileUrl")
                        }
                        // Only a hash paired with a non-empty URL is saved, so a failed or skipped
                        // upload leaves the previous pair untouched.
                        if (!md5.isNullOrEmpty() && !crashInfo.extra.isNullOrEmpty()) {
                            PreferenceProvider.getPreferences().edit()
                                .putString("KEY_CRASH_STACKTRACE_MD5", md5)
                                .putString("KEY_CRASH_UPLOAD_FILE_URL", crashInfo.extra)
                                .apply()
                            SystemUtils.debugLog("Corona", "save, md5 $md5 url ${crashInfo.extra}")
                        }
                        SystemUtils.debugLog("Corona", "report start")
                        // The tombstone is deleted only in onEvent. A file whose report ends in
                        // onEventDetail stays on disk and is listed again by the next scan.
                        uploadReport(crashInfo,
                            object : MonitorCallback {
                                override fun onEvent(aid: String, appkey: String) {
                                    crashListener?.onReport(crashInfo.crashType, crashInfo.cpuInfo, crashInfo.fileUrl, true)
                                    val result = it.delete()
                                    SystemUtils.debugLog("Corona", "delete ${it.toString()} result $result")
                                }

                                override fun onEventDetail(
                                    aid: String,
                                    appkey: String,
                                    monitor: String,
                                ) {
                                    crashListener?.onReport(crashInfo.crashType, crashInfo.cpuInfo, crashInfo.fileUrl, false)
                                }
                            }, appSource
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            SystemUtils.debugLog("Corona", "report failed ${e.message}")
        }
    }

    /**
     * The listener is told first, then statistics are installed, then XCrash.init runs, and the
     * same callback is handed to three setters. The version string joins appVersion and builderVer
     * with a dot, so "8.9" and "123" give "8.9.123".
     */
    fun initXCrash(context: Context) {
        // The callback passes "" to the listener when there is no log path, then schedules a scan
        // marked as coming from a callback. Exceptions are printed so they do not escape into
        // xCrash.
        val callback = ICrashCallback { logPath, emergency ->
            SystemUtils.debugLog("Corona", "log path: $logPath, emergency: $emergency")
            try {
                crashListener?.onCrash(logPath ?: "")
                scheduleTombstoneScan(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        SystemUtils.debugLog("Corona", "xCrash SDK init: start")
        crashListener?.onInit()
        initStatistics()
        XCrash.init(
            context,
            XCrash.InitParameters()
                .d(appInfo.appVersion + "." + appInfo.builderVer).i(true).h(10).f(50)
                .g(false).e(callback)
                .q(true).p(10).m(50).o(false)
                .l(callback)
                .n(true).c(true).b(10).o(false).a(callback)
                .r(3).s(512)
                .j(context.getExternalFilesDir("xcrash").toString())
                .k(5000)
        )
    }

    fun scheduleTombstoneScan(fromCallback: Boolean) {
        // Clearing every pending message first, on the handler thread after any running scan, keeps
        // one scan loop at most: a crash callback drops the queued five-minute repeat and starts a
        // fresh scan, and that scan posts the next repeat.
        val scan = object : Runnable {
            // The repeat re-posts this same object, so the fromCallback value chosen here holds
            // for every later pass until another schedule replaces the loop.
            override fun run() {
                val before = System.currentTimeMillis()
                scanTombstones(context, fromCallback, appInfo.appSource)
                val cost = System.currentTimeMillis() - before
                SystemUtils.debugLog("Corona", "search tombstone cost $cost")

                // 5分钟后检查一次
                crashReportHandler.postDelayed(this, 5 * 60 * 1000L)
            }
        }
        crashReportHandler.post {
            crashReportHandler.removeCallbacksAndMessages(null)
            crashReportHandler.post(scan)
        }
    }

    /**
     * The statistic pipeline uses the same networkClient as the uploads. initXCrash calls this
     * before XCrash.init.
     */
    private fun initStatistics() {
        MonitorUtils.setStatistic(
            MonitorStatisticStub(
            Pipeline(
                    Pipeline.Builder().apply {
                        setProcessor(RealTimeMonitorStatisticProcessor(networkClient))
                    }
                )
            )
        )
    }

    /**
     * Returns the trimmed "yes" or "no" that follows a line exactly equal to "foreground:", or
     * "unknown" if there is none. Any other line clears the flag, but "yes" or "no" leaves it set,
     * so the sequence "foreground:", "yes", "no" gives "no". The whole file is read, and a read
     * error keeps whatever was found so far.
     */
    private fun parseForegroundState(file: File): String {
        var routerAddressOp = false
        var result = "unknown"
        try {
            file.inputStream().bufferedReader(Charsets.UTF_8).forEachLine { line ->
                when (line) {
                    "foreground:" -> routerAddressOp = true
                    "yes", "no" -> {
                        if (routerAddressOp) { result = line.trim() }
                    }
                    else -> routerAddressOp = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 解析xCrash生成的tombstone文件，最多读取1000行。
     */
    private fun parseTombstone(file: File, androidVersion: String): CrashModel {
        // Reads at most 1001 lines, i from 0 to 1000. Header values come from the substring
        // matches below. Once a section marker is seen, the following lines go into sb until a
        // blank line appears or i reaches 1000.
        val br = file
            .inputStream()
            .bufferedReader(Charsets.UTF_8)
        return br.use {
            val crashModel = CrashModel()
            val sb = StringBuilder()

            var anrFound = false;
            var javaFound = false;
            var nativeFound = false;
            var threadNameFound = false;
            var i = 0;
            while (i <= 1000) {
                val line = br.readLine() ?: break

                // When a section ends, its buffer is stored according to the section that started
                // it. ANR text goes to sdkVersion, Java text to userInfo, and native text to
                // memoryInfo, and each is copied into fileUrl; for native crashes, fileUrl becomes
                // processId, a newline, then memoryInfo. The "fault addr" section is stored in
                // processId, and scanning then goes on toward "backtrace".
                if (anrFound || javaFound || nativeFound || threadNameFound) {
                    if (line.trim() == "" || i >= 1000) {
                        if (anrFound) {
                            crashModel.sdkVersion = sb.toString()
                            crashModel.fileUrl = crashModel.sdkVersion
                            return crashModel
                        }
                        if (javaFound) {
                            crashModel.userInfo = sb.toString()
                            crashModel.fileUrl = crashModel.userInfo
                            return crashModel
                        }
                        if (nativeFound) {
                            crashModel.memoryInfo = sb.toString()
                            crashModel.fileUrl = "${crashModel.processId}\n${crashModel.memoryInfo}"
                            return crashModel
                        }
                        if (threadNameFound) {
                            crashModel.processId = sb.toString()
                            threadNameFound = false
                        }
                    }
                    // While cpuInfo is still empty, it takes the first line read inside a section
                    // other than the native backtrace, for example the line right after a "java
                    // stacktrace" marker.
                    if (!nativeFound && crashModel.cpuInfo == "") {
                            crashModel.cpuInfo = line.trim()
                    }
                    sb.append(line).append("\n")
                }
                // Header keys are checked even inside a section, and in this order, so a line
                // holding several keys takes the first match. For example, a "pid" line with ">>>"
                // is used only when no earlier key appears in it.
                if (line.contains("Crash type")) {
                    crashModel.crashType = line.substringAfter(":").trim().trim('\'')
                } else if (line.contains("Start time")) {
                    crashModel.processName = line.substringAfter(":").trim().trim('\'')
                } else if (line.contains("Crash time")) {
                    crashModel.threadName = line.substringAfter(":").trim().trim('\'')
                } else if (line.contains("App ID")) {
                    crashModel.errorMessage = line.substringAfter(":").trim().trim('\'')
                } else if (line.contains("App version")) {
                    crashModel.threadId = line.substringAfter(":").trim().trim('\'')
                } else if (line.contains("Rooted")) {
                    crashModel.deviceModel = line.substringAfter(":").trim().trim('\'')
                } else if (line.contains("API level")) {
                    crashModel.osVersion = line.substringAfter(":").trim().trim('\'')
                } else if (line.contains("OS version")) {
                    crashModel.packageName = line.substringAfter(":").trim().trim('\'')
                } else if (line.contains("ABI")) {
                    crashModel.logFile = line.substringAfter(":").trim().trim('\'')
                } else if (line.contains("pid") && line.contains(">>>")) {
                    crashModel.romInfo = line.substringAfter(">>>").substringBefore("<<<").trim()
                } else if (line.contains("main\" prio") && crashModel.crashType == "anr") {
                    sb.clear()
                    sb.append(line).append("\n")
                    anrFound = true
                } else if (line.contains("backtrace") && crashModel.crashType == "native") {
                    sb.clear()
                    sb.append(line).append("\n")
                    nativeFound = true
                } else if (line.contains("fault addr") && crashModel.crashType == "native") {
                    sb.clear()
                    sb.append(line).append("\n")
                    threadNameFound = true
                } else if (line.contains("java stacktrace") && crashModel.crashType == "java") {
                    sb.clear()
                    sb.append(line).append("\n")
                    javaFound = true
                }
                ++i;
            }
            // This is reached when the file or the line cap runs out without a section ending, and
            // text gathered for an unfinished section is then not stored.
            crashModel
        }
    }

    private fun uploadReport(
        crashInfo: CrashModel,
        callback: MonitorCallback,
        appSource: String?,
    ) {
        // The type comes from crashType: "java" and "native" give "Crash" plus a language, "anr"
        // gives "ANR" with no language, and any other value, including empty, gives "Undefine".
        val attr = HashMap<String, Any?>().apply {
            put("action", "mobile_monitor")
            put("mspm", "NativeApplication")
            put("category", "Error")
            when (crashInfo.crashType) {
                "java" -> {
                    put("type", "Crash")
                    put("language", "Java")
                }
                "native" -> {
                    put("type", "Crash")
                    put("language", "Native")
                }
                "anr" -> {
                    put("type", "ANR")
                }
                else -> {
                    put("type", "Undefine")
                }
            }
            put("startTime", crashInfo.processName)
            put("crashTime", crashInfo.threadName)

            put("appId", crashInfo.errorMessage)
            put("rooted", crashInfo.deviceModel)
            put("apiLevel", crashInfo.osVersion)
            put("osVersion", crashInfo.packageName)

            put("appVersion", crashInfo.threadId)
            put("abi", crashInfo.logFile)

            put("size", crashInfo.timestamp)
            put("large", crashInfo.isHandled)

            put("buildver", appInfo.builderVer)
            put("foreground", crashInfo.stackInfo)
            // resource and appsource are added only when non-null, while the other values are put
            // even when null.
            crashInfo.extra?.let { put("resource", it) }
            appSource?.let { put("appsource", it) }
            put("stackTrace", crashInfo.fileUrl)
            put("message", crashInfo.cpuInfo)

            // searchTags is a JSON string holding "process" from the pid line plus each extra tag.
            // A tag named "process" replaces that value, because JSONObject.put overwrites
            // existing keys.
            val dimens = JSONObject().apply {
                put("process", crashInfo.romInfo)
                extraTags?.forEach {
                    put(it.key, it.value)
                }
            }.toString()
            put("searchTags", dimens)
            put("env", if (DebugChecker.isDebuggable(context)) "dev" else "prod")
        }

        // Both callback methods are forwarded unchanged to the caller's callback, which is where
        // the tombstone is deleted or kept.
        Corona.getInstance().reportEvent(
            "PerfMonitor.XCrash",
            attr,
            appInfo,
            object : MonitorCallback {
                override fun onEvent(aid: String, appkey: String) {
                    callback.onEvent(aid, appkey)
                }

                override fun onEventDetail(aid: String, appkey: String, monitor: String) {
                    callback.onEventDetail(aid, appkey, monitor)
                }

            })
    }
}
