/*
 * Forwards intercepted app requests to a local debugging proxy, using its own HTTP server and
 * OkHttp client. intercept checks the config flag and that the InterceptHttpd opened by start is
 * running. It then saves the original response with storeResponse and rebuilds the request on top
 * of the base URL from buildUrl. In sync mode the proxy's body replaces the original response in
 * the NamePair; otherwise the call is fired and its response discarded. ServerConfigHolder must
 * hold a config whenever getPort, intercept or start run.
 */
package com.netease.yanxuan.wzptools.manager

import android.text.TextUtils
import android.util.Log
import app.debug.inspector.AbstractInspectorServer
import app.intercept.InterceptHttpd
import app.serverconfig.NamePair
import model.RequestInfo
import holder.ServerConfigHolder
import config.ServerConfig
import app.stat.util.JsonUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class CharlesInterceptManager private constructor() : AbstractInspectorServer() {

    companion object {
        private const val TAG = "CharlesInterceptManager"

        //singleton
        val INSTANCE: CharlesInterceptManager by lazy { CharlesInterceptManager() }

        fun stripScheme(url: String): String {
            var res = url
            if (url.contains("://")) {
                res = url.substring(url.indexOf("://") + 3)
                val slash = res.indexOf("/")
                res = if (slash >= 0) res.substring(slash) else ""
            }
            return res
        }
    }

    private var httpServer: InterceptHttpd? = null

    private val okHttpClient: OkHttpClient

    init {
        okHttpClient = OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS)
                .build()
    }

    /**
     * Null values are left out, strings go in as they are, and anything else is sent as its
     * JsonUtils.toJson text. So {a="x", b=3, c=null} yields only fields a and b.
     */
    fun buildFormBody(params: Map<String, Any?>): RequestBody {
        val formBodyBuilder = FormBody.Builder()
        for ((key, value) in params) {
            if (value == null) {
                continue
            }
            if (value is String) {
                formBodyBuilder.add(key, value)
            } else {
                formBodyBuilder.add(key, JsonUtils.toJson(value))
            }
        }
        return formBodyBuilder.build()
    }

    fun buildCall(request: RequestInfo, mainUrl: String): Call {
        val builder = Request.Builder()
        var strippedUrl = request.url
        strippedUrl = if (TextUtils.isEmpty(strippedUrl)) "" else strippedUrl
        strippedUrl = stripScheme(strippedUrl)
        val urlBuilder = StringBuilder(mainUrl + strippedUrl)
        if (!request.queryParams.isNullOrEmpty()) {
            for ((key, value) in request.queryParams) {
                if (urlBuilder.toString().contains("?")) {
                    urlBuilder.append("&")
                } else {
                    urlBuilder.append("?")
                }
                urlBuilder.append(key).append("=").append(value)
            }
        }
        builder.url(urlBuilder.toString())

        //bodyParams为空
        if (request.bodyParams.isNullOrEmpty()) {
            // Any non-empty bodyParams turns the call into a form POST; otherwise it is a GET.
            builder.get()
        } else {
            builder.post(buildFormBody(request.bodyParams))
        }
        for ((key, value) in request.headers) {
            if (value != null) {
                builder.addHeader(key, value)
            }
        }
        for ((key, value) in request.extraHeaders) {
            if (value != null) {
                builder.addHeader(key, value)
            }
        }
        // Always sent on top of the copied headers; addHeader appends, so an existing requestId
        // entry is not replaced.
        builder.addHeader("requestId", request.requestId)
        return okHttpClient.newCall(builder.build())
    }

    override fun getPort(): Int {
        val serverCfg: ServerConfig = ServerConfigHolder.getConfig()!!
        return serverCfg.charlesPort
    }

    override fun isServerRunning(): Boolean {
        return if (httpServer != null) {
            httpServer!!.isStarted
        } else false
    }

    class ErrorLoggingCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            response.close()
        }
    }

    fun intercept(request: RequestInfo, originResponse: NamePair) {
        val serverCfg: ServerConfig = ServerConfigHolder.getConfig()!!
        if (!serverCfg.isInterceptEnabled) {
            return
        }

        //server没有开启时，忽略拦截请求
        if (!isServerRunning()) {
            Log.w(TAG, "intercept: server is not alive, ignore intercept")
            return
        }
        val mainUrl = buildUrl()
        if (mainUrl == null) {
            Log.w(TAG, "intercept: main mainUrl is null")
            return
        }
        // Runs before the forward in both sync and async modes.
        storeResponse(request, originResponse)

        Log.d(TAG, "interceptInternal: thread id=" + Thread.currentThread().id)

        val serverConfig: ServerConfig = ServerConfigHolder.getConfig()!!
        // Sync mode blocks this thread for up to the 5 s timeouts, then overwrites the pair with
        // the proxy's body and a null second. Async mode leaves the pair untouched.
        if (serverConfig.isSyncMode) {
            originResponse.first = executeForBody(buildCall(request, mainUrl))
            originResponse.second = null
        } else {
            enqueueCall(buildCall(request, mainUrl))
        }
    }

    fun enqueueCall(call: Call) {
        Log.d(TAG, "interceptInternal: thread id=" + Thread.currentThread().id)
        call.enqueue(ErrorLoggingCallback())
    }

    /**
     * On an IOException the caller receives the literal text "charles intercept error" as the body
     * instead of an exception.
     */
    fun executeForBody(call: Call): String {
        Log.d(TAG, "interceptInternal: thread id=" + Thread.currentThread().id)
        return try {
            call.execute().body!!.string()
        } catch (e: IOException) {
            e.printStackTrace()
            "charles intercept error"
        }
    }

    fun start() {
        if (isServerRunning()) {
            return
        }
        Log.i(TAG, "start CharlesInterceptHTTPD")
        startHttpServer()
    }

    /**
     * A new server is created on every start, and stop keeps the old reference in httpServer.
     * isServerRunning then reports that server's isStarted flag.
     */
    private fun startHttpServer() {
        val server = InterceptHttpd(this@CharlesInterceptManager)
        val serverCfg: ServerConfig = ServerConfigHolder.getConfig()!!
        server.listen(serverCfg.charlesPort)
        httpServer = server
    }

    fun stop() {
        if (isServerRunning()) {
            httpServer!!.stop()
            Log.i(TAG, "stop CharlesInterceptHTTPD")
        }
    }
}
