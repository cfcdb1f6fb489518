/*
 * Bottom dialog that asks the user to confirm reporting a short video, reusing the delete dialog's
 * layout with its texts replaced. newInstance stores the content id, author id and source in the
 * arguments, and onCreate reads them back. On confirm, the dialog sends a logged-out user to
 * login, calls ShortVideoRepository.reportContent, or only shows the success toast, depending on
 * login state and source.
 */
package com.netease.yanxuan.module.shortvideo

import app.account.UserSession
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.DialogShortVideoDeleteBinding
import com.netease.yanxuan.module.login.activity.LoginActivity
import app.playback.ShortVideoRepository
import app.util.ToastUtils

class ShortVideoReportDialog : DialogFragment() {
    private lateinit var viewBinding: DialogShortVideoDeleteBinding

    /**
     * The keys are instance fields, so newInstance reaches them through the apply receiver of the
     * new dialog.
     */
    private val contentIdKey = "contentId"
    private var contentId = 0L

    private val videoAuthorIdKey = "videoAuthorId"
    private var videoAuthorId = 0L

    private val videoSourceKey = "videoSource"
    private var videoSource = 0

    companion object {
        /**
         * Callers that pass only two arguments get videoSource 1, which takes the repository path
         * on confirm.
         */
        fun newInstance(contentId: Long = 0, videoAuthorId: Long = 0, videoSource: Int = 1): ShortVideoReportDialog {
            return ShortVideoReportDialog().apply {
                arguments = bundleOf(
                    contentIdKey to contentId,
                    videoAuthorIdKey to videoAuthorId,
                    videoSourceKey to videoSource
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog_Dim_Bottom_NoInput)
        // Reading the values from arguments lets them survive recreation of the fragment. Missing
        // values fall back to 0, 0 and 1, matching newInstance's defaults.
        contentId = arguments?.getLong(contentIdKey, 0) ?: 0
        videoAuthorId = arguments?.getLong(videoAuthorIdKey, 0) ?: 0
        videoSource = arguments?.getInt(videoSourceKey, 1) ?: 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removes the window dim and background so that only the inflated layout shows, pinned to
        // the bottom of the screen.
        context?.let {
            dialog?.window?.setDimAmount(0.0f)
            dialog?.window?.decorView?.background = ContextCompat.getDrawable(it, android.R.color.transparent)
        }
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        viewBinding = DialogShortVideoDeleteBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvTitle.text = "确定要举报这条动态么？"
        viewBinding.tvConfirm.text = "举报"
        viewBinding.tvConfirm.setOnClickListener {
            // A logged-out user is sent to LoginActivity and the dialog closes without reporting,
            // so the user must tap report again after signing in.
            if (!UserSession.isLogin()) {
                LoginActivity.start(context)
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            // Any source other than 0 sends the report to the server; a source of 0 ends with the
            // success toast and no request.
            if (videoSource != 0) {
                reportVideo()
            } else {
                ToastUtils.showToastText("举报成功")
                dismissAllowingStateLoss()
            }
        }
        viewBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * launchWhenCreated runs the report once the lifecycle is at least CREATED. The dialog is
     * dismissed on success and on any exception; on failure the toast shows the exception's
     * message.
     */
    fun reportVideo() = lifecycleScope.launchWhenCreated {
        try {
            ShortVideoRepository.reportContent(contentId, ContentType.COMMUNITY.value, videoAuthorId)
            ToastUtils.showToastText("举报成功")
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            ToastUtils.showToastText(e.message)
            dismissAllowingStateLoss()
        }
    }
}
