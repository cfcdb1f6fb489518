/*
 * A full-screen dialog that prompts the user to bind an account and reports the close or bind
 * click to its caller. newInstance puts the callbacks in companion fields and the model, as JSON,
 * in the arguments. onCreate parses the model back, and onViewCreated fills the title,
 * description, button text and icon and wires both clicks. Because the callbacks are static, the
 * latest newInstance call decides what every instance calls back. Both clicks run their callback
 * first and then dismiss.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment
import com.netease.yanxuan.databinding.DialogBindAlipayBinding
import com.netease.yanxuan.module.shortvideo.yxvideo.model.CardAccountAction
import app.imagepipeline.ImageLoader2
import app.util.JsonUtil
import java.lang.ref.SoftReference

class VideoBindAliPayDialog : FullScreenSubDialogFragment() {

    companion object {
        /**
         * Held strongly and replaced on every newInstance. newInstance must have run in this
         * process before a bind click, or reading this lateinit throws.
         */
        lateinit var bindCallback: (() -> Unit)
        /**
         * Held softly, so the garbage collector may clear it under memory pressure; then a close
         * click only dismisses the dialog.
         */
        private var closeBtnRef: SoftReference<(() -> Unit)>? = null
        fun newInstance(
                model: CardAccountAction, closeBtnClickedListener: () -> Unit, block: () -> Unit
        ): VideoBindAliPayDialog {
            bindCallback = block
            closeBtnRef = SoftReference(closeBtnClickedListener)
            val fragment = VideoBindAliPayDialog()
            val bundle = Bundle()
            // The model travels as a JSON string in the arguments, so it is there again when the
            // fragment is recreated; onCreate parses it back.
            bundle.putString("model", JsonUtil.toJsonSafe(model))
            fragment.arguments = bundle
            return fragment
        }
    }

    private var cardAccount: CardAccountAction? = null

    lateinit var binding: DialogBindAlipayBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // cardAccount stays nullable, and the bindings below read it with ?., so missing fields
        // set null text, which shows as empty.
        cardAccount =
                JsonUtil.parseObject(arguments?.getString("model"), CardAccountAction::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment machinery adds the returned root itself.
        binding = DialogBindAlipayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener {
            onCloseClick(it)
        }
        binding.actionTipTitle.text = cardAccount?.actionTipTitle
        binding.actionTipDesc.text = cardAccount?.actionTipDesc
        binding.bindBtn.text = cardAccount?.actionBtnText
        ImageLoader2.with(requireContext()).load(cardAccount?.actionBtnImgUrl).into(binding.bindIcon)
        binding.bindBtnContainer.setOnClickListener {
            onBindClick(it)
        }

    }

    private fun onCloseClick(view: View) {
        closeBtnRef?.get()?.invoke()
        safeDismissDialog()
    }

    private fun onBindClick(view: View) {
        bindCallback.invoke()
        safeDismissDialog()
    }

    /**
     * dismissAllowingStateLoss also works after state has been saved, and any exception from it is
     * caught and ignored.
     */
    fun safeDismissDialog() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {

        }
    }
}
