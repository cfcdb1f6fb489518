/*
 * Reports a video's codec and turns two callback-based uploads into suspend functions that return
 * null on failure instead of throwing. uploadVideo checks that the file exists, starts a
 * NosVideoUploadTask, resumes with the returned NosMediaUploadModel and closes the request if the
 * coroutine is cancelled. uploadPhoto first calls compressImage, which grabs a frame from the
 * video, writes its width and height into the caller's VideoUploadResult and saves it as a JPEG.
 * It then passes that path to PhotoUploadManager and resumes with the first URL that comes back.
 */
package com.netease.talnolor.common.util.upload

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import com.netease.hearttouch.hthttp.f
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo
import com.netease.talnolor.httptask.media.NosMediaUploadModel
import nos.NosVideoUploadTask
import video.VideoFrameUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object VideoUploader {

    @JvmStatic
    fun getVideoCodec(videoPath: String): String {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(videoPath)
            // asSequence keeps the lookup lazy, so getTrackFormat is not called for tracks after
            // the first video track.
            val videoFormat = (0 until extractor.trackCount)
                .asSequence()
                .map { extractor.getTrackFormat(it) }
                .firstOrNull { it.getString(MediaFormat.KEY_MIME)!!.startsWith("video/") }

            return when (videoFormat?.getString(MediaFormat.KEY_MIME)) {
                MediaFormat.MIMETYPE_VIDEO_AVC -> "h264"
                MediaFormat.MIMETYPE_VIDEO_HEVC -> "h265"
                else -> "unknow"
            }
        } finally {
            // Runs even when setDataSource throws, so the native extractor is released on every
            // path.
            extractor.release()
        }
    }

    /**
     * 根据视频路径取得位图并保存为 jpeg，返回保存路径，失败时返回空串
     */
    private fun compressImage(path: String?, result: VideoUploadResult): String {
        val cacheFile = VideoFrameUtil.getCacheDir()
        var compressionPath: String? = ""

        // With no frame the method returns before touching result, so its width and height keep
        // their previous values.
        val bitmap = VideoFrameUtil.getVideoFrame(path, -1) ?: return ""

        try {
            val timeStampFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
            // The name has one-second resolution, so two frames saved within the same second get
            // the same filename.
            val filename = timeStampFormat.format(Date()) + "_.jpeg"

            // The dimensions are recorded before saving, so they stay set even if saveBitmap
            // throws and the path falls back to an empty string.
            result.height = bitmap.height
            result.width = bitmap.width

            compressionPath = VideoFrameUtil.saveBitmap(bitmap, cacheFile, filename)
        } catch (e: Exception) {

        }
        // A null from saveBitmap also becomes an empty string, which uploadPhoto treats as
        // failure.
        return compressionPath ?: ""
    }


    suspend fun uploadVideo(context: Context, file: File): NosMediaUploadModel? {
        return suspendCancellableCoroutine { continuation ->
            try {
                // A missing file, or an exception from exists(), resumes with null without
                // creating a request.
                if (!file.exists()) {
                    continuation.resume(null)
                    return@suspendCancellableCoroutine
                }
            } catch (e: Exception) {
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }

            val request = NosVideoUploadTask(context, file, 0)

            request.query(object : f {
                override fun onHttpSuccessResponse(statusCode: Int, responseString: String?, returnValue: Any?) {
                    // A success whose payload is not a NosMediaUploadModel still resolves to null.
                    if (returnValue is NosMediaUploadModel) {
                        continuation.resume(returnValue)
                    } else {
                        continuation.resume(null)
                    }
                }

                override fun onHttpErrorResponse(statusCode: Int, responseString: String?, errorCode: Int, errorMessage: String?) {
                    continuation.resume(null)
                }

            })

            // Cancelling the waiting coroutine closes the running upload request.
            continuation.invokeOnCancellation {
                request.close()
            }
        }
    }


    suspend fun uploadPhoto(path: String?, result: VideoUploadResult): String? {
        return suspendCancellableCoroutine { continuation ->

            val compressionPath = compressImage(path, result)
            if (compressionPath.isEmpty()) {
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }

            val model = PhotoInfo()
            model.v("file://$compressionPath")
            model.t(compressionPath)
            PhotoUploadManager.getInstance().upload(model, object : PhotoUploadManager.UploadListener {
                override fun OnFileUploadSuccess(results: List<String>?) {
                    // Only the first URL is used; a null or empty list, or an empty first entry,
                    // gives null.
                    if (results.isNullOrEmpty() || results[0].isEmpty()) {
                        continuation.resume(null)
                    } else {
                        continuation.resume(results[0])
                    }
                }

                override fun OnFileUploadFailed() {
                    continuation.resume(null)
                }

                // The start event does not resume the continuation.
                override fun OnFileUploadStart() {
                }
            })
        }
    }
}
