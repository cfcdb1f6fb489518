/*
 * Formats monitor logs and hands them to the pipeline's processor on a single background worker
 * thread. logJson queues a task that builds the log string with invokeSync and then passes it to
 * invokeAsync with the caller's sink, so tasks run in submission order off the caller's thread.
 */
package com.netease.cloudmusic.android.corona.statistic

import app.bridge2.LogSink
import app.bridge2.Pipeline
import app.monitor2.AppInfo
import app.util5.SystemUtils
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class MonitorStatisticStub constructor(
        private val monitorConfiguration: Pipeline) {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor(MonitorWorkerThreadFactory)

    fun logJson(
            action: String,
            json: JSONObject,
            appInfo: AppInfo,
            resultCallback: LogSink) {
        submitTask {
            sendLog(action, monitorConfiguration.processor?.invokeSync(action, json, appInfo, emptyMap()),
                    resultCallback)
        }
    }

    private fun submitTask(task: () -> Unit) {
        // Once the executor is shut down, tasks are dropped silently instead of being rejected
        // with an exception.
        if (!executor.isTerminated && !executor.isShutdown) {
            executor.submit(Runnable(task))
        }
    }

    private fun sendLog(
            action: String,
            log: String?,
            resultCallback: LogSink) {
        SystemUtils.debugLog("Corona", "action=$action, log=$log")
        // 读取过滤配置，结果未使用
        monitorConfiguration.filter
        // With no processor the log is skipped and the sink receives no call.
        val processor = monitorConfiguration.processor ?: return
        processor.invokeAsync(action, log, resultCallback)
    }

    companion object
}
