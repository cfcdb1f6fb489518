/*
 * Lets a chat action open a media picker and send whatever the user picks. onClick builds a picker
 * config and a selection, then passes both with pickFinishedListener to
 * StoragePermission.startPick; video mode asks for files with the mp4 extension, while photo mode
 * adds the multi-photo camera fragment. When picking finishes, video mode sends only the first
 * pick as a video message, with its duration and size read from a media player. Photo mode
 * converts every pick to the chat SDK's PhotoInfo and hands them to SendImageHelper with callback,
 * which builds an image message from a reported file and sends it. A statistic event follows
 * either branch.
 */
package com.qiyukf.unicorn.api.customization.action

import com.netease.hearttouch.htimagepicker.core.HTImagePicker
import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo
import com.netease.talnolor.module.image.camera.multi.MultiPhotoCameraFragment
import com.netease.talnolor.module.image.pick.activity.PickImageActivity
import com.netease.talnolor.module.image.pick.activity.PickImageWithVideoActivity
import com.qiyukf.nim.uikit.common.media.picker.model.PhotoInfo as QIYUPhoto
import com.qiyukf.nim.uikit.session.helper.PickImageAndVideoHelper
import com.qiyukf.nim.uikit.session.helper.SendImageHelper
import com.qiyukf.nimlib.sdk.msg.MessageBuilder
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum
import com.qiyukf.unicorn.UnicornImpl
import com.qiyukf.unicorn.api.msg.MessageService
import app.imagepick2.ImagePickConfig
import ui.imagepick.ImagePickCallback
import app.permission.StoragePermission

/**
 * 相册相机
 *
 */
class YXImageOrVideoAction(type: Int, value: Int, val isVideo: Boolean) :
    BaseAction(type, value) {
    /**
     * Handed to setExtensions in the video picker config only.
     */
    private val videoExtensions = "mp4"


    private val pickFinishedListener = object : ImagePickCallback {
        override fun onImagePickFinished(info: AlbumInfo?, photoList: List<PhotoInfo>?) {
            // A null or empty result returns here, so nothing is sent and no statistic event is
            // reported.
            if (photoList.isNullOrEmpty()) {
                return
            }
            if (isVideo) { //发送视频
                // Only the first pick is sent as video, even if the picker returned more than one.
                val photoInfo = photoList[0]
                val absolutePath = photoInfo.k()
                if (absolutePath.isNotEmpty()) {
                    PickImageAndVideoHelper.clearVideoFile()

                    PickImageAndVideoHelper.onCaptureVideoResult(absolutePath) { file, _ ->
                        val player =
                            PickImageAndVideoHelper.getVideoMediaPlayer(file)
                        // A null player yields zeros for duration, height and width, and the
                        // message is still built and sent.
                        val duration = player?.duration?.toLong() ?: 0L
                        val height = player?.videoHeight ?: 0
                        val width = player?.videoWidth ?: 0
                        // Released once duration, height and width have been read, before the
                        // message is built.
                        player?.release()
                        @Suppress("DEPRECATION")
                        val videoMessage = MessageBuilder.createVideoMessage(
                            account, SessionTypeEnum.Ysf, file, duration,
                            width, height, file.name
                        )
                        moduleProxy.sendMessage(videoMessage, false)
                    }
                }
            } else { //发送图片
                // Every pick is converted, and the results go out through callback rather than
                // directly.
                SendImageHelper.sendImageAfterSelfImagePicker(
                    photoList.map { convertToQIYUPhoto(it) }, false, callback
                )
            }
            // Also reached when a video pick has an empty path and nothing was sent; it is skipped
            // only for an empty list.
            UnicornImpl.getOptions().onStatisticListener?.onStatisticNotify("send_pic_and_video")

        }

        override fun onImagePickCanceled() {}
    }

    /**
     * Copies five picker fields one by one into the chat SDK's photo model that SendImageHelper
     * takes.
     */
    private fun convertToQIYUPhoto(info: PhotoInfo): QIYUPhoto {
        return QIYUPhoto().also {
            it.setImageId(info.m())
            it.setFilePath(info.l())
            it.setAbsolutePath(info.k())
            it.setSize(info.o())
            it.setChoose(info.r())
        }
    }


    /**
     * Both branches start the pick the same way with the same listener; only the config and the
     * picker activity differ.
     */
    override fun onClick() {
        if (isVideo) {
            val imgPickConfig = ImagePickConfig()
                .i(0).m(null).j(1)
                .setAlbumInfo(AlbumInfo()).m(null)
                .setLimit(2).setExtensions(videoExtensions).setVideoEditMaxDuration(30000L)
                .setVideoSelectMaxDuration(180000L).n("全部相册")

            val selection =
                HTImagePicker.a().h()
                    .f(PickImageWithVideoActivity::class.java).g(true)
                    .j(false)
            StoragePermission.getInstance()
                .startPick(activity, imgPickConfig, selection, pickFinishedListener)
        } else {
            val imgPickConfig = HTPickParamConfig.b_2().i(0).m(null).j(9).e(1)
                .n("全部相册")
            val selection = HTImagePicker.a().h()
                .f(PickImageActivity::class.java)
                .d(MultiPhotoCameraFragment::class.java)
                .j(false)
            StoragePermission.getInstance()
                .startPick(activity, imgPickConfig, selection, pickFinishedListener)
        }
    }

    /**
     * Declared after pickFinishedListener but read only when a pick finishes, so by then it is
     * already initialized.
     */
    private val callback: SendImageHelper.Callback =
        SendImageHelper.Callback { file, _, _ ->
            MessageService.sendMessage(buildImageMessage(file))
        }
}
