/*
 * Drives the video check-in flow. signQuery fetches check-in data, shows a VideoSignDialog and
 * pauses the player, and the dialog's actions call sign or subscribe. sign posts the check-in
 * request and reports back through a two-flag callback that tells the caller whether to dismiss
 * the dialog and whether to leave signing set. The signing flag is shared by both paths and makes
 * signQuery return early while it is set. All requests run on the lifecycle scope, and exceptions
 * are caught and printed rather than rethrown.
 */
package com.netease.talnolor.module.shortvideo.yxvideo

import androidx.lifecycle.LifecycleCoroutineScope
import com.netease.yanxuan.databinding.FragmentYxVideoBinding
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignQueryVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignResultVO
import app.view.ext.orEmpty
import kotlinx.coroutines.launch
import app.shortvideo.ShortVideoRepository
import app.util.ToastUtils
import com.netease.yanxuan.module.shortvideo.yxvideo.VideoMotivationManager
import com.netease.yanxuan.module.shortvideo.yxvideo.VideoSignDialog
import com.netease.yanxuan.module.shortvideo.yxvideo.VideoSignSuccessDialog
import com.netease.yanxuan.module.shortvideo.yxvideo.YXShortVideoFragment

/**
 * 视频签到
 */
class VideoSignManager(
    private val binding: FragmentYxVideoBinding,
    private val lifecycleScope: LifecycleCoroutineScope,
    val target: YXShortVideoFragment,
    private val videoMotivationManager: VideoMotivationManager,
) {

    /**
     * Holds the last dialog created by signQuery; while it is showing, a later query stops before
     * a second dialog is stacked.
     */
    private var signDialog: VideoSignDialog? = null

    /**
     * Makes signQuery skip its request while true; the sign callbacks and the dialog's dismiss
     * handler write it.
     */
    private var signing = false

    /**
     * The callback's first flag is true only when a failure action asks to keep the dialog.
     * Nothing is reported when the response is null or matches no branch.
     */
    fun sign(tryCloseDialogCallback: (animate: Boolean, closeImmediately: Boolean) -> Unit) {
        lifecycleScope.launch {
            try {
                val response: SignResultVO? = ShortVideoRepository.requestSign()
                if (response != null) {
                    when {
                        response.signFailAction != null && response.signFailAction.messageText.orEmpty().isNotEmpty() -> {
                            val withAnimation = response.signFailAction.keepDialog
                            // Example: keepDialog true gives (true, false), so signQuery's handler
                            // keeps the dialog and sets signing true; false gives (false, true),
                            // dismissing it and clearing signing.
                            tryCloseDialogCallback(withAnimation, !withAnimation)
                            ToastUtils.show(response.signFailAction.messageText)
                        }

                        // 签到成功
                        response.actionType == 1 -> {
                            //关闭签到挽留弹层
                            tryCloseDialogCallback.invoke(false, true)
                            // Its query action calls signQuery(1), so that query leaves the
                            // motivation dialogs open; closing it resumes playback.
                            VideoSignSuccessDialog.newInstance(response, { signQuery(1) }) {
                                target.resumeCurrentPlayer()
                            }.show(target.childFragmentManager, "VideoSignSuccessDialog")
                            target.pauseCurrentPlayer()
                        }

                        // 需要先绑定支付宝账号
                        response.actionType == 2 -> {
                            //关闭签到挽留弹层
                            tryCloseDialogCallback.invoke(false, false)
                            // The (false, false) call above makes signQuery's handler dismiss the
                            // dialog but set signing true while the Alipay binding runs; a missing
                            // account action ends here with the flag unchanged.
                            val signAccountAction =
                                response.signAccountAction ?: return@launch
                            videoMotivationManager.bindAlipay(signAccountAction, target.requireContext()) { success ->
                                if (success) {
                                    // After a successful binding the request is retried; this
                                    // handler only updates signing, since the dialog was already
                                    // dismissed.
                                    sign { _, keepDialog ->
                                        signing = !keepDialog
                                    }
                                } else {
                                    signing = false
                                }
                            }
                        }
                    }
                }
            } catch (error: Exception) {
                /**
                 * 发生异常时关闭签到弹层
                 * */
                tryCloseDialogCallback.invoke(false, true)
                error.printStackTrace()
            }
        }
    }

    /**
     * from defaults to 0, which also dismisses the motivation dialogs; other values leave them
     * open.
     */
    fun signQuery(from: Int = 0) {
        if (signing) {
            return
        }
        lifecycleScope.launch {
            try {
                val response: SignQueryVO? = ShortVideoRepository.querySign(from)
                if (response != null) {
                    signing = true
                    // If a dialog is already visible the coroutine stops here, leaving signing
                    // true until that dialog's dismiss handler clears it.
                    if (signDialog?.dialog?.isShowing == true) {
                        return@launch
                    }
                    signDialog = VideoSignDialog.newInstance(response, {
                        sign { withAnimation, keepDialog ->
                            if (!withAnimation) {
                                signDialog?.safeDismissDialog()
                            }
                            signing = !keepDialog
                        }
                    }, {
                        // Sends the subscription request, then dismisses; the dismiss handler
                        // below clears signing and resumes the player.
                        subscribe()
                        signDialog?.safeDismissDialog()
                    }) {
                        signing = false
                        target.resumeCurrentPlayer()
                    }
                    signDialog?.show(target.childFragmentManager, "VideoSignDialog")
                    if (from == 0) {
                        videoMotivationManager.dismissDialogs()
                    }
                    //暂停播放
                    target.pauseCurrentPlayer()
                }
                // Reached after the dialog is shown and also when the response is null, clearing
                // the flag in both cases.
                signing = false
            } catch (error: Exception) {
                signing = false
                error.printStackTrace()
            }
        }
    }

    /**
     * Sends the subscription request; a non-empty subMsg is shown as a toast, while a null
     * response or empty message shows nothing.
     */
    fun subscribe() {
        lifecycleScope.launch {
            try {
                val response = ShortVideoRepository.requestSubscribe()
                val subMsg = response?.subMsg
                if (!subMsg.isNullOrEmpty()) {
                    ToastUtils.show(subMsg)
                }
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }

    }
}
