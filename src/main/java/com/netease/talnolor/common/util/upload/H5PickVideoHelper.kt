/*
 * Uploads videos picked for a web page in two steps and reports each step's result to the page
 * through JsBridge. uploadVideoThumbnail uploads the cover first and responds with it. It then
 * parks the video path and its result in pendingUploads, keyed by the cover URL. resumeUploadVideo
 * later looks the entries up by those URLs, uploads the videos and responds again, so it finds
 * nothing for a URL unless a matching thumbnail upload finished first. Both responses use the JSON
 * shape from buildResultJson.
 */
package com.netease.talnolor.common.util.upload

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.netease.talnolor.common.util.LogUtil
import com.netease.yxabstract.R
import infocollect.InfoCollector
import app.jsbridge.JsBridge
import org.json.JSONArray
import org.json.JSONObject
import app.util.JsonUtil
import app.util.ResourceUtil
import app.util.ToastUtils
import java.io.File
import com.netease.yanxuan.common.util.upload.VideoUploader

object H5PickVideoHelper {
    /**
     * Maps each cover URL to the video path and the result object that resumeUploadVideo
     * completes; an entry leaves only when its video upload returns a non-blank URL.
     */
    private val pendingUploads: HashMap<String, Pair<String, VideoUploadResult>> = HashMap()

    /**
     * 构建上传结果的json格式。注意：视频和图片的上传结果都是该格式。
     */
    fun buildResultJson(imgs: ArrayList<VideoUploadResult>? = null, total: Int = 1): JSONObject {
        //构建上传结果的json格式
        val img = JSONObject()
        // With the default arguments the result is total 1 with an empty images array, which
        // callers send to mean failure.
        img.put("total", total)
        val imgsArray = JSONArray()
        imgs?.forEach {
            imgsArray.put(JSONObject(JsonUtil.toJsonSafe(it)))
        }
        img.put("images", imgsArray)
        LogUtil.logInfoChunked("H5PickVideoHelper", img.toString())
        return img
    }

    /**
     * 视频上传完毕和缩略图回调，分别调用：缩略图上传后先回调，视频信息暂存在内存中，之后再上传视频并回调。
     * @param videoFramePicUrl 缩略图地址，当前上传的视频可能有多个
     */
    fun resumeUploadVideo(context: Context, videoFramePicUrl: ArrayList<String>, jsApi: JsBridge, picType: Int) {
        (context as? LifecycleOwner)?.lifecycleScope?.launchWhenResumed {
            val videos = ArrayList<VideoUploadResult>()

            /**
             * 有可能h5一次提交了多个视频需要上传。
             */
            videoFramePicUrl.map { pendingUploads[it] }.forEachIndexed { i, pending ->
                val uploadInfo = pending ?: return@forEachIndexed
                //上传视频
                VideoUploader.uploadVideo(context, File(uploadInfo.first))?.url?.apply {
                    if (!isBlank()) {
                        uploadInfo.second.url = this
                        uploadInfo.second.type = "video"
                        videos.add(uploadInfo.second)
                        pendingUploads.remove(videoFramePicUrl[i])//清除视频缓存
                    }
                }
            }
            // total is the number of requested covers, not of uploaded videos: three covers with
            // two successful uploads give total 3 and two images.
            jsApi.respond(buildResultJson(videos, videoFramePicUrl.size), picType)
        }
    }

    /**
     * 上传视频封面。响应一次
     * @param picType 图片类型，为1或2时上报采集信息
     * @param videoPath 视频路径
     * @param jsApi jsapi
     * @param key 回调的key
     */
    fun uploadVideoThumbnail(context: Context, picType: Int, videoPath: String, jsApi: JsBridge, key: Int) {
        val file = File(videoPath)
        try {
            if (!file.exists()) {
                ToastUtils.show(ResourceUtil.getString2(R.string.pia_video_file_not_exists))
                //表示失败
                jsApi.respond(buildResultJson(), key)
                return
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            //表示失败
            jsApi.respond(buildResultJson(), key)
        }
        (context as? LifecycleOwner)?.lifecycleScope?.launchWhenResumed {
            val uploadVideoResult = VideoUploadResult()
            VideoUploader.uploadThumbnail(videoPath, uploadVideoResult)?.apply {
                if (isBlank()) {
                    //表示失败
                    jsApi.respond(buildResultJson(), key)
                    return@launchWhenResumed
                }
                uploadVideoResult.fileSize = file.length()//设置视频文件大小
                uploadVideoResult.videoFramePicUrl = this//设置缩略图地址
                uploadVideoResult.type = "image"
                uploadVideoResult.videoFormat = VideoUploader.getVideoCodec(videoPath)//获取视频编码
                pendingUploads[this] = Pair(videoPath, uploadVideoResult)//保存视频地址
                jsApi.respond(buildResultJson(arrayListOf(uploadVideoResult)), key)
                if (picType == 1 || picType == 2) {
                    // Cover type 1 is reported as 4 and type 2 as 5.
                    InfoCollector.reportPic(if (picType == 1) 4 else 5)
                }
                return@launchWhenResumed
            }
            //表示失败
            jsApi.respond(buildResultJson(), key)
        }
    }
}
