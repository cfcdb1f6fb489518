/*
 * Sends body as a JSON POST with optional extra headers and reads the whole response as text on
 * the calling thread. It then posts either onSuccess with that text or onFailure with an empty
 * string to the main looper.
 */
package net.jalvovia

import android.os.Handler
import android.os.Looper
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * post with body
 */
class HttpPostTask(
    private val url: String,
    private val headers: Map<String, String>?,
    private val body: String,
    private val callback: StringCallback?
) : Runnable {
    override fun run() {
        val buffer = StringBuilder()
        var responseData = ""
        var connection: HttpURLConnection? = null
        try {
            val postUrl = URL(url)
            val postCon = postUrl.openConnection() as HttpURLConnection
            // Stored outside the try so that finally can still disconnect if setup or I/O later
            // throws.
            connection = postCon
            postCon.requestMethod = "POST"
            postCon.setRequestProperty("Content-Type", "application/json")
            postCon.doOutput = true
            postCon.instanceFollowRedirects = true
            postCon.connectTimeout = 20000
            postCon.readTimeout = 20000
            if (headers != null) {
                // These are applied after the fixed Content-Type, so a caller entry with that key
                // replaces it.
                for ((key, value) in headers) {
                    postCon.setRequestProperty(key, value)
                }
            }

            val outputStream = DataOutputStream(postCon.outputStream)
            outputStream.writeBytes(body)
            outputStream.flush()
            outputStream.close()
            // Reading responseCode sends the written body and blocks for up to the 20000 ms read
            // timeout.
            val responseCode = postCon.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = postCon.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    buffer.append(line)
                }
                reader.close()
                // The full text is captured before posting, so the main-thread callback sees the
                // complete response.
                responseData = buffer.toString()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        callback?.onSuccess(responseData)
                    }
                })
            } else {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        // A non-200 status yields the same empty message as an exception, so
                        // callers cannot tell the two apart.
                        callback?.onFailure("")
                    }
                })
            }
            postCon.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    callback?.onFailure("")
                }
            })
        } finally {
            connection?.disconnect()
        }
    }
}
