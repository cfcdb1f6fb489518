/*
 * Performs one blocking HTTP GET on whichever thread runs it. On status 200, onSuccess gets the
 * open response stream on that same thread; other statuses and errors post onFailure to the main
 * looper instead.
 */
package net.jalvovia

import android.os.Handler
import android.os.Looper
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * get task for api
 */
class HttpGetTask(private val url: String, private val callback: ResponseCallback?) : Runnable {

    override fun run() {
        var inputStream: InputStream? = null
        var conn: HttpURLConnection? = null
        // Once onSuccess has been called, an exception it throws is only logged and does not also
        // trigger onFailure.
        var delivered = false
        try {
            val serverUrl = URL(url)
            conn = serverUrl.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.instanceFollowRedirects = true
            conn.connectTimeout = 20000
            conn.readTimeout = 20000
            conn.setRequestProperty("User-Agent", "Mozilla/4.76")

            // Reading responseCode sends the request and waits. Only 200 counts as success, so 204
            // or 206 go to onFailure.
            val responseCode = conn.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = conn.inputStream
                delivered = true
                // The stream is closed in finally as soon as onSuccess returns, so the callback
                // must finish reading it before then.
                callback?.onSuccess(inputStream)
            } else {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        callback?.onFailure()
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (!delivered) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        callback?.onFailure()
                    }
                })
            }
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            conn?.disconnect()
        }
    }

}
