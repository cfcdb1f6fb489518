/*
 * Wraps monitor events in a common JSON envelope and uploads them to the error-log collector as a
 * bridge handler. invokeSync builds the envelope string synchronously. invokeAsync posts that
 * string on the IO dispatcher and reports the outcome to the LogSink. It calls logMessage on
 * success, and logEvent with a reason on failure.
 */
package com.netease.cloudmusic.android.corona.statistic

import android.annotation.SuppressLint
import app.bridge2.JsBridgeHandler
import app.bridge2.LogSink
import app.corona.NetworkClient
import app.monitor2.AppInfo
import app.util5.SystemUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class RealTimeMonitorStatisticProcessor(private val networkClient: NetworkClient) : JsBridgeHandler {

    @SuppressLint("ForbidDeprecatedUsageError", "CheckResult")
    override fun invokeAsync(
        action: String, body: String?,
        callback: LogSink
    ) {
        // A null body counts as a failure and is reported to the sink without any network call.
        if (body == null) {
            callback.logEvent(action, body, "logBody null")
            return
        }
        GlobalScope.launch(context = Dispatchers.IO) {
            try {
                SystemUtils.debugLog(
                    "Corona",
                    "url https://collector.example/g/corona-log-receiver/api/errorlog/upload, logBody $body")
                val response = networkClient.post(
                    "https://collector.example/g/corona-log-receiver/api/errorlog/upload",
                    body)
                // A blank response fails before any parsing, and so does a reply whose code is not
                // 200. A response that cannot be parsed as JSON throws and reaches the catch.
                if (response.isBlank() || JSONObject(response).getInt("code") != 200) {
                    callback.logEvent(action, body, "message upload failed")
                } else {
                    callback.logMessage(action, body)
                }
            } catch (e: Exception) {
                // Any exception, including one from parsing the response, is reported to the sink
                // with its message.
                callback.logEvent(action, body, if (e.message == null) "" else e.message!!)
                e.printStackTrace()
            }
        }
    }

    override fun invokeSync(
        action: String, json: JSONObject,
        appInfo: AppInfo,
        otherAppendLogInfo: Map<String, Any>
    ): String {
        val dataJson = JSONObject()
        // deviceId is left out when blank. logtime below is a number of epoch seconds, and the
        // caller's json is nested under props.
        if (!appInfo.deviceId.isBlank()) {
            dataJson.put("deviceId", appInfo.deviceId)
        }
        dataJson.put("userId", appInfo.userId)
        dataJson.put("appVer", appInfo.appVersion)
        dataJson.put("os", "android")
        dataJson.put("osver", SystemUtils.osVersion)
        dataJson.put("logtime", System.currentTimeMillis() / 1000)
        dataJson.put("action", action)
        dataJson.put("props", json)
        return dataJson.toString()
    }
}
