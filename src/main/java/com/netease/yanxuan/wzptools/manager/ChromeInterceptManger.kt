/*
 * Lets a browser-side tool supply mock responses. start opens a ChromeInterceptServer on
 * chromePort and a ChromeInterceptHTTPD on port, then registers the device with the config's
 * serverUrl. intercept sends each request as JSON through mockManager, parks a PairingState
 * holding a latch, and blocks for up to 10 s. If the state comes back marked success, its token
 * becomes the response body. The started flag and both servers live in the companion, so every
 * instance shares them.
 */
package com.netease.yanxuan.wzptools.manager

import android.util.Log
import app.debug.inspector.AbstractInspectorServer
import app.debug.inspector.ChromeInterceptServer
import app.serverconfig.NamePair
import app.serverconfig.PairingState
import model.RequestInfo
import app.serverconfig.ServerConnectionInfo
import com.google.gson.Gson
import com.netease.yanxuan.wzptools.httpd.ChromeInterceptHTTPD
import holder.ServerConfigHolder
import config.ServerConfig
import app.stat.util.JsonUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import android.text.TextUtils
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * 集成chrom拦截ws连接管理
 */
class ChromeInterceptManger : AbstractInspectorServer() {
    /**
     * Reports the HTTPD's port rather than chromePort.
     */
    override fun getPort(): Int {
        val serverCfg: ServerConfig? = ServerConfigHolder.getConfig()
        return serverCfg?.port!!
    }

    override fun isServerRunning(): Boolean {
        return started
    }

    companion object {
        private var started = false

        //singleton
        val INSTANCE: ChromeInterceptManger by lazy { ChromeInterceptManger() }
        private var mockManager = ChromeInterceptServer()
        /**
         * Reading INSTANCE here runs its lazy initializer while the companion is being set up, so
         * the INSTANCE delegate must be declared above this line.
         */
        private var httpServer = ChromeInterceptHTTPD(INSTANCE)
    }

    fun intercept(request: RequestInfo, originResponse: NamePair) {
        val serverCfg: ServerConfig? = ServerConfigHolder.getConfig()
        if (!serverCfg?.isChromeEnabled!!) {
            return
        }

        //server没有开启时，忽略拦截请求
        if (!isServerRunning()) {
            Log.w("ChromeInterceptManger", "intercept: server is not alive, ignore intercept")
            return
        }
        storeResponse(request, originResponse)
        val start = System.currentTimeMillis()
        mockManager.broadcast(JsonUtils.toJson(request))
        val latch = CountDownLatch(1)
        // label carries the requestId and value carries the URL of this request.
        val mockState = PairingState()
        mockState.latch = latch
        mockState.label = request.requestId
        mockState.value = request.url
        mockManager.addPendingMock(mockState)
        try {
            // A timeout is not handled separately: only mockState.success decides whether the
            // original response is replaced. Any exception here is swallowed, so the request
            // continues with whatever originResponse held.
            latch.await(10000, TimeUnit.MILLISECONDS)
            Log.i("ChromeInterceptManger", "wait for mock data " + request.url + " use " + (System.currentTimeMillis() - start))
            if (mockState.success) {
                originResponse.first = mockState.token
                originResponse.second = null
            }
            mockManager.removePendingMock(mockState)
        } catch (e: Exception) {
        }
    }

    fun start() {
        if (!started) {
            // Each step reads the current config again. started is set before registering, so a
            // failed registration still leaves both servers running.
            mockManager.listen(ServerConfigHolder.getConfig()?.chromePort!!)
            httpServer.listen(ServerConfigHolder.getConfig()?.port!!)
            started = true
            registerDevice(RegisterListener())
        }
    }

    fun stop() {
        if (started) {
            mockManager.stop()
            httpServer.stop()
            started = false
        }
    }

    /**
     * 注册设备
     */
    fun registerDevice(registerListener: ResultListener) {
        val serverInfo = ServerConnectionInfo()
        serverInfo.ip = ServerConfigHolder.getConfig()?.ip
        serverInfo.port = ServerConfigHolder.getConfig()?.port!!
        serverInfo.deviceId = ServerConfigHolder.getConfig()?.deviceId
        // String concatenation renders a null model or brand as the text null; model X and brand Y
        // give "X-Y".
        serverInfo.name = "" + ServerConfigHolder.getConfig()?.deviceModel + "-" + ServerConfigHolder.getConfig()?.deviceBrand
        val param = JsonUtils.toJson(serverInfo)
        val url: String = ServerConfigHolder.getConfig()?.serverUrl + "/addDevice"
        Request.Builder().url(url).addHeader("Content-Type", "application/json").addHeader("charset", "UTF-8")
        val body = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), param)
        val request = Request.Builder()
                .url(url) //3.将创建的requestBody当做post方法的参数传入
                .post(body)
                .build()
        // A fresh client with 10 s timeouts is built for each registration, and its callback runs
        // on OkHttp's dispatcher thread.
        val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS)
                .build()
        client.newCall(request).enqueue(AddDeviceCallback(registerListener))
    }

    /**
     * 注册设备，获取设备token
     */
    class AddDeviceCallback(private val listener: ResultListener) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Log.i("ChromeInterceptManger", "onResponse: failed")
            listener.onError()
        }

        /**
         * Every HTTP status arrives here. The body is parsed as ServerConnectionInfo, and only a
         * non-empty authCode counts as success; an empty code or any parse exception reports
         * onError.
         */
        override fun onResponse(call: Call, response: Response) {
            Log.i("ChromeInterceptManger", "onResponse: success")
            try {
                val connectionInfo = Gson().fromJson(response.body?.string(),
                        ServerConnectionInfo::class.java)
                if (!TextUtils.isEmpty(connectionInfo.authCode)) {
                    //authCode 设备码
                    listener.onSuccess(connectionInfo.authCode)
                } else {
                    listener.onError()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                listener.onError()
            }
        }
    }

    /**
     * 设备注册结果回调
     */
    class RegisterListener : ResultListener {
        override fun onSuccess(result: String) {
        }

        override fun onError() {
        }
    }

    interface ResultListener {
        fun onSuccess(result: String)
        fun onError()
    }
}
