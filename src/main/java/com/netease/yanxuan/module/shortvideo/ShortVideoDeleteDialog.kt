/*
 * Confirmation dialog for deleting the current short video. newInstance stores the content id,
 * author id and source in the arguments bundle, and onCreate reads them back with the same
 * defaults. Confirming deletes when the user is logged in and otherwise opens login; each button
 * path ends by dismissing the dialog.
 */
package com.netease.yanxuan.module.shortvideo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.DialogShortVideoDeleteBinding
import com.netease.yanxuan.module.login.activity.LoginActivity
import app.util.ToastUtils
import app.account.UserSession
import app.playback.ShortVideoRepository
import kotlinx.coroutines.Job

@StabilityInferred(parameters = 0)
class ShortVideoDeleteDialog : DialogFragment() {
    lateinit var viewBinding: DialogShortVideoDeleteBinding
    /**
     * Filled from arguments in onCreate; zero when absent.
     */
    private var contentId: Long = 0L
    private var videoSource: Int = 0

    private var videoAuthorId: Long = 0L
    /**
     * Bundle keys shared by newInstance, through the apply receiver, and onCreate.
     */
    private val KEY_CONTENT_ID = "contentId"
    private val KEY_VIDEO_SOURCE = "videoSource"
    private val KEY_VIDEO_AUTHOR_ID = "videoAuthorId"


    companion object {
        /**
         * Pass values through this factory rather than setting fields, since onCreate overwrites
         * the fields from the bundle.
         */
        fun newInstance(
            contentId: Long = 0L,
            videoAuthorId: Long = 0L,
            videoSource: Int = 1
        ): ShortVideoDeleteDialog {

            return ShortVideoDeleteDialog().apply {
                arguments = bundleOf(
                    KEY_CONTENT_ID to contentId,
                    KEY_VIDEO_AUTHOR_ID to videoAuthorId,
                    KEY_VIDEO_SOURCE to videoSource,
                )
            }
        }
    }

    private fun onConfirmClick(view: View) {
        if (UserSession.isLogin()) deleteVideo() else {
            LoginActivity.start(context)
            dismissAllowingStateLoss()
        }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog_Dim_Bottom_NoInput)
        // Missing arguments fall back to 0 for the ids and 1 for the source, matching the
        // newInstance defaults.
        contentId = arguments?.getLong(KEY_CONTENT_ID, 0L) ?: 0L
        videoAuthorId = arguments?.getLong(KEY_VIDEO_AUTHOR_ID, 0L) ?: 0L
        videoSource = arguments?.getInt(KEY_VIDEO_SOURCE, 1) ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context?.let { ctx ->
            dialog?.run {
                window?.setDimAmount(0f)
                window?.decorView?.background = ContextCompat.getDrawable(ctx, android.R.color.transparent)
            }
        }
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        viewBinding = DialogShortVideoDeleteBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvTitle.text = "是否确认删除这条动态？"
        viewBinding.tvConfirm.text = "确认删除"
        viewBinding.tvConfirm.setOnClickListener { onConfirmClick(it) }
        viewBinding.tvCancel.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Runs once the lifecycle is at least CREATED and returns the Job so a caller can cancel or
     * await it.
     */
    fun deleteVideo(): Job {
        return lifecycleScope.launchWhenCreated {
            try {
                // The repository call and the removal from the slider happen only for a nonzero
                // source.
                if (videoSource != 0) {
                    ShortVideoRepository.deleteContent(
                        contentId,
                        ContentType.COMMUNITY.value,
                        videoAuthorId
                    )
                    (activity as ShortVideoSliderActivity).deleteCurrentVideo()
                }
                ToastUtils.showToastText("删除成功")
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                ToastUtils.showToastText(e.message)
                dismissAllowingStateLoss()
            }
        }
    }
}
