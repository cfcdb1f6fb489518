/*
 * Shows a full-screen dialog with the result of a sign action. newInstance stores the confirm and
 * close callbacks in static soft references and puts the SignResultVO into the arguments as JSON.
 * onCreate parses that JSON back, and onViewCreated fills the icon, texts and mark image from
 * signNormalAction. Every dismissal goes through safeDismissDialog, which calls the close callback
 * after dismissing; the bottom button calls the confirm callback first. The callbacks live in the
 * companion, so each newInstance call replaces them for every instance.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment
import com.netease.yanxuan.databinding.DialogVideoSignResultBinding
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignResultVO
import app.imagepipeline.ImageLoader2
import app.util.JsonUtil
import app.common.text.ComplexTextHelper
import java.lang.ref.SoftReference

class VideoSignSuccessDialog : FullScreenSubDialogFragment() {

    lateinit var binding: DialogVideoSignResultBinding

    /**
     * Set once in onCreate from the arguments JSON and read in onViewCreated.
     */
    private var model: SignResultVO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = arguments?.getString("model")
        model = JsonUtil.parseObject(json, SignResultVO::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogVideoSignResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the model or its signNormalAction is null, this returns before any listener is set,
        // so even the close button does nothing and the layout keeps its defaults.
        val model = this.model ?: return
        val action = model.signNormalAction ?: return
        binding.close.setOnClickListener { safeDismissDialog() }

        ImageLoader2.create(requireContext())
            .setUriFromString(action.topIconUrl)
            .into(binding.topIcon)
        // The description fields go through ComplexTextHelper.buildText, while transferTitle and
        // the button text are set as plain strings.
        binding.topDesc.text = ComplexTextHelper.buildText(action.topDesc)
        binding.amount.text = ComplexTextHelper.buildText(action.actionDesc)
        binding.transferTitle.text = action.actionSubtitle
        binding.topLeft.text = ComplexTextHelper.buildText(action.markLeftDesc)
        binding.topRight.text = ComplexTextHelper.buildText(action.markRightDesc)

        ImageLoader2.create(requireContext())
            .setUriFromString(action.markBgImgUrl)
            .into(binding.imgMark)

        binding.bottomActionBtn.text = action.actionBtnText
        binding.bottomActionBtn.setOnClickListener {
            // The confirm callback runs before dismissal, so the bottom button fires confirm and
            // then close, while the close button fires only close.
            confirmCallbackRef?.get()?.invoke()
            safeDismissDialog()
        }
    }

    /**
     * Any exception from dismissAllowingStateLoss is swallowed, and the close callback then does
     * not run.
     */
    fun safeDismissDialog() {
        try {
            dismissAllowingStateLoss()
            closeCallbackRef?.get()?.invoke()
        } catch (e: Exception) {
        }
    }

    companion object {

        /**
         * Shared by all instances, so the callbacks from the latest newInstance call apply to
         * every open dialog.
         */
        var confirmCallbackRef: SoftReference<(() -> Unit)>? = null
        var closeCallbackRef: SoftReference<(() -> Unit)>? = null

        fun newInstance(
            model: SignResultVO,
            confirmCallback: () -> Unit,
            closeCallback: () -> Unit
        ): VideoSignSuccessDialog {
            // Once nothing else holds a lambda, its soft reference can be cleared; get() then
            // returns null and that call is skipped.
            confirmCallbackRef = SoftReference(confirmCallback)
            closeCallbackRef = SoftReference(closeCallback)
            val fragment = VideoSignSuccessDialog()
            val arg = Bundle()
            // The model travels as a JSON string, so onCreate can read it again when the fragment
            // is recreated; the callbacks are not part of the bundle.
            arg.putString("model", JsonUtil.toJsonSafe(model))
            fragment.arguments = arg
            return fragment
        }
    }
}
