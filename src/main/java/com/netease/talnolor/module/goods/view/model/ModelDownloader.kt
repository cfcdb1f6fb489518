/*
 * Downloads a zipped 3D model over HTTP into a cache folder, extracts it and reports the extracted
 * .obj file through a cold Flow. download() first reuses an already extracted folder named after
 * the archive. Otherwise it enqueues an OkHttp call whose callback streams the body through
 * ProgressResponseBody into writeToFile and then unzip, emitting Processing percentages and
 * finally one Succeed. Errors end the flow by closing its channel with the exception, and
 * cancelling the collector cancels the HTTP call. One OkHttpClient in the companion is shared by
 * all instances.
 */
package com.netease.talnolor.module.goods.view.model

import androidx.core.util.AtomicFile
import com.tencent.tinker.commons.util.IOHelper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.FileHeader
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException

/**
 * 3D模型下载工具
 */
class ModelDownloader(val url: String, val dest: File) {
    /**
     * Extracts the archive into a sibling folder named after the file minus its extension, and
     * returns the first .obj found directly in that folder; e.g. cache/models/chair.zip extracts
     * to cache/models/chair.
     */
    private fun unzip(file: File): File {
        val zipFile = ZipFile(file)
        // A download that is not a valid zip is deleted and reported as an IOException.
        if (!zipFile.isValidZipFile) {
            file.delete()
            throw IOException("Invalide zip file")
        }
        val dir = File(file.parent, file.nameWithoutExtension)
        val dirPath = dir.canonicalPath
        // Every entry is checked before anything is extracted: its canonical path must be the
        // folder itself or lie under it, so a name like ../x.obj that resolves outside aborts the
        // whole archive and deletes the download.
        for (header in zipFile.fileHeaders) {
            val name = (header as FileHeader).fileName
            val entryPath = File(dir, name).canonicalPath
            if (entryPath != dirPath && !entryPath.startsWith(dirPath + File.separator)) {
                file.delete()
                throw IOException("Invalid zip entry: $name")
            }
        }
        zipFile.extractAll(dir.path)
        // listFiles() is null if the folder cannot be read, which ends in the same
        // IllegalStateException as an archive without a top-level .obj.
        return dir.listFiles()?.firstOrNull {
            it.extension == "obj"
        }
            ?: throw IllegalStateException("obj file not found")
    }

    /**
     * Copies the whole source into file through AtomicFile, so the target is replaced only once
     * every byte was written and flushed; on any failure the partial write is discarded, both
     * streams are closed and the error is rethrown.
     */
    private fun writeToFile(source: BufferedSource, file: File) {
        val wFile = AtomicFile(file)
        val fileOutputStream = wFile.startWrite()
        var bufferedSink: BufferedSink? = null
        try {
            bufferedSink = fileOutputStream.sink().buffer()
            bufferedSink.writeAll(source)
            bufferedSink.flush()
        } catch (t: Throwable) {
            wFile.failWrite(fileOutputStream)
            IOHelper.closeQuietly(bufferedSink)
            IOHelper.closeQuietly(source)
            throw t
        }
        // finishWrite commits the new content before the sink and the progress source are closed.
        wFile.finishWrite(fileOutputStream)
        IOHelper.closeQuietly(bufferedSink)
        IOHelper.closeQuietly(source)
    }

    fun download(): Flow<Status> = callbackFlow {
        val httpUrl = url.toHttpUrl()
        val f = httpUrl.pathSegments.lastOrNull()
        if (f == null) {
            close(IOException("Invalid url"))
            return@callbackFlow
        }
        val file = File(dest, f)
        // The cache is used only if the archive exists and its extracted folder still holds an
        // .obj; otherwise the archive is downloaded again and overwritten.
        if (file.exists()) {
            val objFile = File(file.parent, file.nameWithoutExtension).listFiles()?.firstOrNull {
                it.extension == "obj"
            }
            if (objFile != null) {
                send(Status.Succeed(objFile))
                close()
                return@callbackFlow
            }
        }
        val request = Request.Builder()
            .url(httpUrl)
            .build()
        val httpCall = client.newCall(request)
        // These callbacks run on OkHttp threads, so they reach the flow only through close() and
        // trySend, which do not suspend.
        httpCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                close(e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    // Every exit path closes the channel, with or without an exception, which ends
                    // collection; response.use releases the response on each path.
                    if (!response.isSuccessful) {
                        close(IOException("Unexpected code $response"))
                        return
                    }
                    val body = response.body
                    if (body == null) {
                        close(IOException("Response body is null"))
                        return
                    }
                    val progressBody = ProgressResponseBody(body, object : ProgressListener {
                        override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                            // Progress is only sent when the server reports a positive length.
                            // E.g. 512 of 2048 bytes sends Processing(25); the multiplication is
                            // done in Long before narrowing.
                            if (contentLength > 0) {
                                trySend(Status.Processing((bytesRead * 100 / contentLength).toInt()))
                            }
                        }
                    })
                    try {
                        writeToFile(progressBody.source(), file)
                    } catch (e: IOException) {
                        close(e)
                        return
                    }
                    // Unzip failures, including the IllegalStateException for a missing .obj, are
                    // caught as Exception here, while the write step above catches only
                    // IOException.
                    try {
                        val objFile = unzip(file)
                        trySend(Status.Succeed(objFile))
                        close()
                    } catch (e: Exception) {
                        close(e)
                    }
                }
            }
        })

        // Keeps the producer alive until a callback closes the channel or the collector is
        // cancelled; either way the HTTP call is then cancelled.
        awaitClose {
            httpCall.cancel()
        }
    }

    companion object {
        private val client: OkHttpClient = OkHttpClient.Builder().build()
    }

    /**
     * Called after every read of the wrapped source with the running total, the body's declared
     * length and whether the end was reached.
     */
    interface ProgressListener {
        fun update(bytesRead: Long, contentLength: Long, done: Boolean)
    }

    /**
     * Processing carries a percentage from 0 to 100; Succeed carries the extracted .obj and is the
     * last value sent.
     */
    sealed class Status {
        class Processing(val progress: Int) : Status()
        class Succeed(val objFile: File) : Status()
    }

    class ProgressResponseBody(
        private val responseBody: ResponseBody,
        private val progressListener: ProgressListener
    ) : ResponseBody() {
        /**
         * Created on the first source() call and reused, so the byte count keeps growing across
         * calls instead of restarting.
         */
        private var bufferedSource: BufferedSource? = null
        override fun contentLength(): Long {
            return responseBody.contentLength()
        }

        override fun contentType(): MediaType? {
            return responseBody.contentType()
        }

        override fun source(): BufferedSource {
            if (bufferedSource == null) {
                bufferedSource = wrapSource(responseBody.source()).buffer()
            }
            return bufferedSource!!
        }

        private fun wrapSource(source: Source): Source {
            return object : ForwardingSource(source) {
                var totalBytesRead = 0L

                @Throws(IOException::class)
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val bytesRead = super.read(sink, byteCount)
                    // A read of -1 marks the end of the stream; it adds nothing to the total but
                    // reports done as true.
                    totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                    progressListener.update(
                        totalBytesRead,
                        responseBody.contentLength(),
                        bytesRead == -1L
                    )
                    return bytesRead
                }
            }
        }
    }
}
