/*
 * Prepares a local video for upload and bridges callback-based uploaders into coroutines. It reads
 * the codec of the first video track and saves a frame as a JPEG thumbnail, recording the frame's
 * size on the given result. uploadVideo and uploadThumbnail each suspend on a cancellable
 * continuation, which one of the nested callback classes resumes once with a model, a URL or null.
 * uploadThumbnail runs saveThumbnail first, so width and height are filled in before the picture
 * is sent.
 */
package com.netease.yanxuan.common.util.upload

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo
import com.netease.talnolor.httptask.media.NosMediaUploadModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.media.upload.NosMediaUploader
import app.videothumb.VideoThumbnailUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import com.netease.talnolor.common.util.upload.VideoUploadResult

object VideoUploader {

  /**
   * 获取视频编码格式
   */
  @JvmStatic
  fun getVideoCodec(videoPath: String): String {
    // The extractor is released in the finally block, even when setDataSource throws on an
    // unreadable path.
    val extractor = MediaExtractor()
    try {
      extractor.setDataSource(videoPath)
      // Tracks are scanned in index order and audio tracks are skipped; the !! throws if a track
      // has no MIME entry.
      val videoFormat = (0 until extractor.trackCount).asSequence()
        .map { extractor.getTrackFormat(it) }
        .firstOrNull { it.getString(MediaFormat.KEY_MIME)!!.startsWith("video/") }
      // With no video track the MIME is null, giving "unknow"; "video/avc" maps to "h264" and any
      // other video MIME falls through to "unknow".
      return when (videoFormat?.getString(MediaFormat.KEY_MIME)) {
        "video/avc" -> "h264"
        "video/hevc" -> "h265"
        else -> "unknow"
      }
    } finally {
      extractor.release()
    }
  }

  fun saveThumbnail(videoPath: String, videoUploadResult: VideoUploadResult): String {
    val dir = VideoThumbnailUtils.getThumbnailDir()
    val bitmap = VideoThumbnailUtils.extractFrame(videoPath, -1)
    var filePath: String? = ""
    if (bitmap != null) {
      try {
        // The name is only second-precise, so two thumbnails saved in the same second share a file
        // name.
        val fileName = "${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())}_.jpeg"
        // The size is recorded before saving, so it stays set even if saveBitmap then throws.
        videoUploadResult.height = bitmap.height
        videoUploadResult.width = bitmap.width
        filePath = VideoThumbnailUtils.saveBitmap(bitmap, dir, fileName)
      } catch (e: Exception) {
      }
    }
    // Returns "" when no frame was extracted, when saving threw, or when saveBitmap returned null;
    // uploadThumbnail treats "" as failure.
    return filePath ?: ""
  }

  /**
   * 上传本地视频
   */
  suspend fun uploadVideo(context: Context, videoFile: File): NosMediaUploadModel? = suspendCancellableCoroutine { continuation ->
    try {
      // A missing file, or an exception while checking for it, resumes with null without starting
      // any upload.
      if (!videoFile.exists()) {
        continuation.resume(null)
        return@suspendCancellableCoroutine
      }
    } catch (e: Exception) {
      continuation.resume(null)
      return@suspendCancellableCoroutine
    }
    // The upload begins with the token request, and its outcome comes back through
    // UploadResponseCallback.
    val uploader = NosMediaUploader(context, videoFile, 0).apply {
      requestToken(UploadResponseCallback(continuation))
    }
    // Cancelling the calling coroutine closes the uploader.
    continuation.invokeOnCancellation {
      uploader.close()
    }
  }

  /**
   * 上传缩略图
   */
  suspend fun uploadThumbnail(videoPath: String, videoUploadResult: VideoUploadResult): String? = suspendCancellableCoroutine { continuation ->
    val thumbnailPath = saveThumbnail(videoPath, videoUploadResult)
    if (thumbnailPath.isEmpty()) {
      continuation.resume(null)
      return@suspendCancellableCoroutine
    }
    val pictureInfo = PhotoInfo().apply {
      setFileUri("file://${thumbnailPath}")
      setFilePath(thumbnailPath)
    }
    // The URL or null reaches the caller through FileUploadCallback.
    PhotoUploader.getInstance().uploadPhoto(pictureInfo, FileUploadCallback(continuation))
  }

  class UploadResponseCallback(private val continuation: CancellableContinuation<NosMediaUploadModel?>) : HttpCallback {
    override fun onHttpSuccessResponse(code: Int, msg: String?, obj: Any?) {
      // A success whose payload is not a NosMediaUploadModel is reported as null, the same as an
      // HTTP error.
      if (obj is NosMediaUploadModel) {
        continuation.resume(obj)
      } else {
        continuation.resume(null)
      }
    }

    override fun onHttpErrorResponse(code: Int, msg: String?, errorCode: Int, data: String?) {
      continuation.resume(null)
    }
  }

  class FileUploadCallback(private val continuation: CancellableContinuation<String?>) : PhotoUploader.UploadCallback {
    override fun OnFileUploadStart() {

    }

    override fun OnFileUploadSuccess(fileUrlList: List<String>?) {
      // Only the first URL is used; a null or empty list, or an empty first entry, resumes with
      // null.
      if (!fileUrlList.isNullOrEmpty() && fileUrlList[0].isNotEmpty()) {
        continuation.resume(fileUrlList[0])
      } else {
        continuation.resume(null)
      }
    }

    override fun OnFileUploadFailed() {
      continuation.resume(null)
    }
  }
}
