/*
 * Shows a dialog for choosing a credit card from installment data. newInstance stores the caller's
 * callback and puts the content and the optional bound card into the arguments as JSON, which
 * onCreate parses back. onViewCreated builds a linear list with five row types from the models
 * that CreditCardDialogModelWrapper derives from those two values. Tapping an enabled bound card
 * passes it to the callback and closes the dialog. Tapping an enabled unbound card starts
 * PayUtil.payWithOrder; on success it passes that card, with quickPayId set, to the same callback.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.imagepipeline.ImageLoader2
import app.util.JsonUtil
import app.util.ResourceUtil
import app.util.ToastUtils
import com.netease.yanxuan.BindingAdapter
import com.netease.yanxuan.R
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment
import com.netease.yanxuan.common.talnolor.util.pay.PayListener
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil
import com.netease.yanxuan.common.talnolor.util.pay.QuickPayInfo
import com.netease.yanxuan.databinding.DialogChooseCreditCardBinding
import com.netease.yanxuan.databinding.DialogItemChooseCardTitleBinding
import com.netease.yanxuan.databinding.DialogItemCommonCardItemBinding
import com.netease.yanxuan.databinding.DialogItemEmptyHorizonBinding
import com.netease.yanxuan.databinding.DialogItemUbbintCardTagItemBinding
import com.netease.yanxuan.databinding.DialogItemUnbindCardTitleBinding
import com.netease.talnolor.httptask.orderpay.CreditCardInfoVO
import com.netease.talnolor.httptask.orderpay.UserInstallmentInfoVO
import config.linear
import config.setup

/**
 * <p>
 *     选择信用卡对话框
 * </p>
 *
 */
class ChooseCreditCardDialog : FullScreenSubDialogFragment() {

    /**
     * The argument keys and the selection callback live here, so they are shared by every instance
     * of the dialog.
     */
    companion object {
        private const val KEY_CONTENT = "credit_card_content"

        private const val KEY_BIND_CARD = "bind_card_info"

        /**
         * A lambda cannot go into the arguments Bundle, so the callback is kept statically
         * instead. Opening a second dialog replaces the first one's callback. Reading it before
         * newInstance has ever assigned it throws UninitializedPropertyAccessException.
         */
        lateinit var block: (CreditCardInfoVO) -> Unit

        /**
         * The callback is assigned before the fragment is built. Both value objects are passed as
         * JSON strings so they can be read back after the fragment is recreated.
         */
        fun newInstance(
            content: UserInstallmentInfoVO,
            bindCardInfo: CreditCardInfoVO?,
            block: (CreditCardInfoVO) -> Unit
        ): ChooseCreditCardDialog {
            this.block = block
            return ChooseCreditCardDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONTENT, JsonUtil.toJsonSafe(content))
                    // With no bound card the key is left out, so getString in onCreate returns
                    // null for it.
                    if (null != bindCardInfo) {
                        putString(KEY_BIND_CARD, JsonUtil.toJsonSafe(bindCardInfo))
                    }
                }
            }
        }
    }

    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    lateinit var binding: DialogChooseCreditCardBinding
    var dialogContent: UserInstallmentInfoVO? = null
    var bindCardInfo: CreditCardInfoVO? = null
    lateinit var adapter: BindingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments Bundle or key passes null to parseObject. The nullable results go
        // unchanged to the model wrapper in onViewCreated.
        dialogContent = JsonUtil.parseObject(arguments?.getString(KEY_CONTENT), UserInstallmentInfoVO::class.java)
        bindCardInfo = JsonUtil.parseObject(arguments?.getString(KEY_BIND_CARD), CreditCardInfoVO::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChooseCreditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCloseDialog.setOnClickListener {
            safeDismissDialog()
        }
        // BindCardItem and UnBindCardItem inflate the same layout. Each branch therefore sets the
        // check box, the arrow and the colours itself rather than relying on the layout's
        // defaults.
        adapter = binding.cardContainer.linear().setup {
            addType<TitleItem>(R.layout.dialog_item_choose_card_title)
            addType<BindCardItem>(R.layout.dialog_item_common_card_item)
            addType<EmptyItem>(R.layout.dialog_item_empty_horizon)
            addType<UnBindCardTitle>(R.layout.dialog_item_unbind_card_title)
            addType<UnBindCardItem>(R.layout.dialog_item_common_card_item)

            onBind {
                when (val item = getModelWithoutType()) {
                    is TitleItem -> {
                        val titleBinding = getBinding<DialogItemChooseCardTitleBinding>()
                        titleBinding.chooseCardTitle.text = item.title
                        // isEmpty covers both null and "", so the description line hides in either
                        // case.
                        titleBinding.chooseCardTitleDesc.isVisible = !TextUtils.isEmpty(item.desc)
                        titleBinding.chooseCardTitleDesc.text = item.desc
                    }
                    is BindCardItem -> {
                        val bindBinding = getBinding<DialogItemCommonCardItemBinding>()
                        val imageLoader2 = ImageLoader2.with(context)
                        imageLoader2.load(item.item.iconUrl).into(bindBinding.bankIcon)
                        bindBinding.bankName.text = item.item.bankName
                        bindBinding.bankName.isEnabled = !item.item.disabled
                        bindBinding.bankDesc.isVisible = !TextUtils.isEmpty(item.item.bankDesc)
                        bindBinding.bankDesc.text = item.item.bankDesc
                        // A null or empty tag list only hides the container. A non-empty list
                        // clears old tag views first, so that binding a reused row again does not
                        // append duplicates.
                        item.item.tagList?.apply {
                            if (isEmpty()) {
                                bindBinding.tags.isVisible = false
                            } else {
                                bindBinding.tags.isVisible = true
                                bindBinding.tags.removeAllViews()
                                forEach { tag ->
                                    val tagItemBinding =
                                        DialogItemUbbintCardTagItemBinding.inflate(LayoutInflater.from(context))
                                    tagItemBinding.creditCardActivityDesc.text = tag
                                    tagItemBinding.creditCardActivityDesc.isEnabled = !item.item.disabled
                                    bindBinding.tags.addView(tagItemBinding.root)
                                }
                            }
                        } ?: run {
                            bindBinding.tags.isVisible = false
                        }
                        // Bound-card rows show a check box and hide the arrow, which is the
                        // reverse of unbound rows.
                        bindBinding.bankCheckStatus.isVisible = true
                        bindBinding.imgArrowRight.isVisible = false
                        // A disabled card is forced unchecked and greyed with gray_d9. An enabled
                        // card shows the checked flag carried by its model.
                        if (item.item.disabled) {
                            bindBinding.bankCheckStatus.isEnabled = false
                            bindBinding.bankCheckStatus.isChecked = false
                            bindBinding.bankName.setTextColor(ResourceUtil.getColor2(R.color.gray_d9))
                            bindBinding.bankDesc.setTextColor(ResourceUtil.getColor2(R.color.gray_d9))
                        } else {
                            bindBinding.bankCheckStatus.isEnabled = true
                            bindBinding.bankCheckStatus.isChecked = item.checked
                            bindBinding.bankName.setTextColor(ResourceUtil.getColor2(R.color.gray_33))
                            bindBinding.bankDesc.setTextColor(ResourceUtil.getColor2(R.color.gray_7f))
                        }
                        // The separator is hidden under the row marked last, so a two-card group
                        // draws exactly one line.
                        bindBinding.unbindSepLine.isVisible = !item.last
                        // Disabling the root is what blocks taps on a disabled card, because a
                        // listener set during an earlier bind of a reused row is never removed.
                        if (!item.item.disabled) {
                            bindBinding.root.isEnabled = true
                            bindBinding.root.setOnClickListener { bindItemCheckAction(item) }
                        } else {
                            bindBinding.root.isEnabled = false
                        }
                    }
                    is EmptyItem -> {
                        val emptyBinding = getBinding<DialogItemEmptyHorizonBinding>()
                        // The spacer height is copied straight into layoutParams, so item.height
                        // is read as pixels.
                        emptyBinding.sepView.layoutParams.height = item.height
                    }
                    is UnBindCardTitle -> {
                        val componentBinding = getBinding<DialogItemUnbindCardTitleBinding>()
                        componentBinding.unbindTitle.text = item.desc
                    }
                    is UnBindCardItem -> {
                        val unbindBinding = getBinding<DialogItemCommonCardItemBinding>()
                        val imageLoader2 = ImageLoader2.with(context)
                        imageLoader2.load(item.item.iconUrl).into(unbindBinding.bankIcon)
                        unbindBinding.bankName.text = item.item.bankName
                        unbindBinding.bankDesc.isVisible = !TextUtils.isEmpty(item.item.bankDesc)
                        unbindBinding.bankDesc.text = item.item.bankDesc
                        // Unbound rows show the arrow instead of the check box, because tapping
                        // one starts binding rather than selecting.
                        unbindBinding.bankCheckStatus.isVisible = false
                        unbindBinding.imgArrowRight.isVisible = true
                        item.item.tagList?.apply {
                            if (isEmpty()) {
                                unbindBinding.tags.isVisible = false
                            } else {
                                unbindBinding.tags.isVisible = true
                                unbindBinding.tags.removeAllViews()
                                forEach { tag ->
                                    val tagItemBinding =
                                        DialogItemUbbintCardTagItemBinding.inflate(LayoutInflater.from(context))
                                    tagItemBinding.creditCardActivityDesc.text = tag
                                    tagItemBinding.creditCardActivityDesc.isEnabled = !item.item.disabled
                                    unbindBinding.tags.addView(tagItemBinding.root)
                                }
                            }
                        } ?: run {
                            unbindBinding.tags.isVisible = false
                        }

                        // A disabled unbound card uses the lighter gray_cc and the disabled arrow,
                        // set as the arrow view's background.
                        if (item.item.disabled) {
                            unbindBinding.root.isEnabled = false
                            unbindBinding.bankName.setTextColor(ResourceUtil.getColor2(R.color.gray_cc))
                            unbindBinding.bankDesc.setTextColor(ResourceUtil.getColor2(R.color.gray_cc))
                            unbindBinding.imgArrowRight.background =
                                ResourceUtil.getDrawable2(R.mipmap.credit_card_choose_right_disable_arrow)
                        } else {
                            unbindBinding.root.isEnabled = true
                            unbindBinding.bankName.setTextColor(ResourceUtil.getColor2(R.color.gray_33))
                            unbindBinding.bankDesc.setTextColor(ResourceUtil.getColor2(R.color.gray_7f))
                            unbindBinding.imgArrowRight.background =
                                ResourceUtil.getDrawable2(R.mipmap.credit_card_choose_right_arrow)
                            // bankId is force-unwrapped, so tapping an enabled unbound card whose
                            // bankId is null throws a NullPointerException.
                            unbindBinding.root.setOnClickListener {
                                PayUtil.payWithOrder(context, item.item.bankId!!, object : PayListener {
                                    override fun onPaySuccess(payInfo: QuickPayInfo?) {
                                        safeDismissDialog()
                                        // The dialog is dismissed first. Then the same card
                                        // object, changed in place to carry quickPayId (null if
                                        // payInfo is null), goes to the callback, and a success
                                        // toast follows.
                                        block(item.item.apply { quickPayId = payInfo?.quickPayId })
                                        ToastUtils.show(R.string.oca_credit_card_add_card_success_tip)
                                    }

                                    // Failures are ignored, so the dialog stays open for another
                                    // attempt.
                                    override fun onPayFailed(payName: String, errorCode: Int, errorMsg: String) {
                                    }
                                })
                            }
                        }
                        unbindBinding.unbindSepLine.isVisible = !item.last
                    }
                }
            }
        }
        // When the wrapper yields no models, the adapter is left without models and the list shows
        // nothing.
        val modelWrapper = CreditCardDialogModelWrapper(dialogContent, bindCardInfo)
        val modelList = modelWrapper.dataList
        if (modelList.isNotEmpty()) {
            adapter.models = modelList
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the recreated dialog still needs the callback, so it is
        // kept. Otherwise it becomes a no-op, so a payment that completes later calls nothing.
        if (activity?.isChangingConfigurations != true) {
            block = {}
        }
    }

    /**
     * The bound card is reported before the dialog closes. The callback receives the card itself,
     * not the row wrapper.
     */
    internal fun bindItemCheckAction(item: BindCardItem) {
        block(item.item)
        safeDismissDialog()
    }

    /**
     * dismissAllowingStateLoss avoids the failure that a normal dismiss raises after state has
     * been saved. Any other exception is swallowed, so callers can dismiss from asynchronous
     * payment callbacks without checking the fragment's state.
     */
    internal fun safeDismissDialog() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            // ignore
        }
    }
}
