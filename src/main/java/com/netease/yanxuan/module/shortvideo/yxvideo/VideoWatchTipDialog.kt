/*
 * Shows a full-screen tip dialog built from a CardNormalAction that is passed as JSON in the
 * arguments and parsed in onCreate. newInstance keeps a single optional callback in a static soft
 * reference. Both the close button and the watch button call dismissWithCallback, which runs that
 * callback and then dismisses. Unlike the sign dialog, a null model still gets its views bound.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment
import com.netease.yanxuan.databinding.DialogWatchVideoTipBinding
import com.netease.yanxuan.module.shortvideo.yxvideo.model.CardNormalAction
import app.imagepipeline.ImageLoader2
import app.util.JsonUtil
import app.common.text.ComplexTextHelper
import java.lang.ref.SoftReference

class VideoWatchTipDialog : FullScreenSubDialogFragment() {

    lateinit var binding: DialogWatchVideoTipBinding

    private var model: CardNormalAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = arguments?.getString("model")
        model = JsonUtil.parseObject(json, CardNormalAction::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWatchVideoTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close and watch buttons share one handler, so the callback cannot tell which of them
        // was pressed.
        binding.close.setOnClickListener { dismissWithCallback() }

        ImageLoader2.create(requireContext())
            .setUriFromString(model?.topImgUrl)
            .into(binding.image)
        // The model is read with safe calls, so a null model leaves the title and button text
        // empty instead of skipping the binding.
        binding.title.text = model?.actionTitle
        binding.mission.text = ComplexTextHelper.buildText(model?.actionDesc)
        binding.watchVideoBtn.text = model?.actionBtnText
        binding.watchVideoBtn.setOnClickListener { dismissWithCallback() }
    }

    fun dismissWithCallback(){
        // The callback runs before dismissal, so it still runs if dismissing throws.
        callbackRef?.get()?.invoke()
        safeDismissDialog()
    }

    fun safeDismissDialog() {
        try {
            // Exceptions from dismissal are caught and ignored.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    companion object {

        /**
         * The reference type allows a null lambda; then get() yields null and dismissWithCallback
         * only dismisses.
         */
        var callbackRef: SoftReference<(() -> Unit)?>? = null

        fun newInstance(
            model: CardNormalAction,
            callback: (() -> Unit)?
        ): VideoWatchTipDialog {
            // This overwrites the callback shared by any earlier instance.
            callbackRef = SoftReference(callback)
            val fragment = VideoWatchTipDialog()
            val arg = Bundle()
            arg.putString("model", JsonUtil.toJsonSafe(model))
            fragment.arguments = arg
            return fragment
        }
    }
}
