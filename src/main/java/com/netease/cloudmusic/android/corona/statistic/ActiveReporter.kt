/*
 * Reports a client-active event to a collector once per user ID, and retries on connectivity
 * changes until the collector accepts it. report stores the latest AppInfo and tries an upload on
 * a background coroutine. If that does not mark the user as reported, it registers a connectivity
 * broadcast receiver that retries with the stored info. All shared fields are read and written
 * only inside blocks synchronized on the reporter. The receiver is unregistered as soon as
 * lastUserId matches the current user.
 */
package com.netease.cloudmusic.android.corona.statistic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.corona.NetworkClient
import app.monitor2.AppInfo
import app.util5.SystemUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 上报客户端活跃信息
 */
class ActiveReporter {
    private var receiver: BroadcastReceiver? = null
    /**
     * Set only after the collector answers with code 200, and uploadActive skips the request while
     * it equals the user ID, so further uploads for an already reported user are not sent.
     */
    private var lastUserId: String = ""
    /**
     * Latest info passed to report; the receiver reads this field rather than its captured
     * argument, so a later report call changes what retries send.
     */
    private var appInfo: AppInfo? = null
    private var receiverContext: Context? = null

    /**
     * Unregisters through the same context that registered the receiver, then clears both so a
     * later report can register again.
     */
    private fun releaseReceiver() {
        receiver?.let { receiverContext?.unregisterReceiver(it) }
        receiver = null
        receiverContext = null
    }

    private fun buildActiveClientJson(info: AppInfo): String {
        val json = JSONObject()
        json.put("deviceId", info.deviceId)
        json.put("userId", info.userId)
        json.put("appver", info.appVersion)
        json.put("os", "android")
        json.put("osver", SystemUtils.osVersion)
        // Epoch seconds as a string, with integer division dropping the milliseconds; for example
        // 12345678 ms becomes "12345".
        json.put("logtime", "" + System.currentTimeMillis() / 1000)
        json.put("action", "activeclient")
        val props = JSONObject()
        // appVersion and builderVer joined by a dot.
        props.put("appVersion", info.appVersion.toString() + "." + info.builderVer)
        props.put("buildver", info.builderVer)
        props.put("appname", info.appName)
        props.put("_model", SystemUtils.model)
        props.put("_osName", "android")
        props.put("_brand", SystemUtils.brand)
        props.put("mspm", "NativeApplication")
        props.put("_appChannel", info.channel)
        props.put("env", if (SystemUtils.isDebuggable()) "debug" else "prod")
        json.put("props", props)
        return json.toString()
    }

    fun report(context: Context, info: AppInfo, networkClient: NetworkClient) {
        GlobalScope.launch {
            // The report coroutine and receiver coroutines can run at once, and both touch
            // receiver, appInfo and lastUserId.
            synchronized(this@ActiveReporter) {
                appInfo = info
                uploadActive(info, networkClient)
                // A match means the user is now reported, so any receiver left over from earlier
                // is dropped and no new one is registered.
                if (lastUserId == info.userId) {
                    releaseReceiver()
                    return@launch
                }
                // Only one receiver exists at a time; a repeated failed report reuses it, and it
                // picks up the updated appInfo.
                if (receiver == null) {
                    receiver = object : BroadcastReceiver() {
                        override fun onReceive(c: Context, intent: Intent) {
                            GlobalScope.launch {
                                synchronized(this@ActiveReporter) {
                                    if (appInfo != null) {
                                        uploadActive(appInfo!!, networkClient)
                                        if (lastUserId == appInfo!!.userId) {
                                            releaseReceiver()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                    receiverContext = context
                }
            }
        }
    }

    private fun uploadActive(info: AppInfo, networkClient: NetworkClient) {
        if (lastUserId == info.userId) {
            return
        }
        // Network and JSON errors are printed and swallowed. lastUserId stays unchanged, so the
        // next connectivity broadcast retries.
        runCatching {
            val bodyJson = buildActiveClientJson(info)
            val response = networkClient.post(
                    "https://collector.example/g/corona-log-receiver/api/activeclient/upload",
                    bodyJson)
            if (JSONObject(response).getInt("code") == 200) {
                lastUserId = info.userId
            }
        }.exceptionOrNull()?.printStackTrace()
    }
}
