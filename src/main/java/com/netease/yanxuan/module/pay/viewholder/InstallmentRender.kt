/*
 * Fills and shows an installment section under a pay-method item when that method is chosen and
 * its payMethod is 150 or 111. render is the entry point: 150 goes to creditCardCase and 111 to
 * hbCase. Both call processFq, which rebuilds the period views, and render then moves the binding
 * root into the given container. One binding is reused for every render, so each path sets the
 * visibility of every part it touches. The selected period is written back into the model and
 * cleared when the method is not chosen.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.imagepipeline.ImageLoader2
import app.setting.PrefsUtils
import app.util.ResourceUtil
import com.netease.yanxuan.R
import com.netease.yanxuan.common.view.flowlayout.FlowLayout
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil
import com.netease.yanxuan.databinding.ItemInstallmentBinding
import com.netease.talnolor.httptask.orderpay.PayMethodSimpleVO
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbFqPeriodDetailInfo
import com.netease.yanxuan.module.pay.view.HbPeriodView
import events.EventNotifier

class InstallmentRender(val context: Context) {

    /**
     * Inflated once without a parent. Later renders refill this same view tree instead of
     * inflating again.
     */
    var binding: ItemInstallmentBinding

    init {
        binding = ItemInstallmentBinding.inflate(LayoutInflater.from(context))
    }

    private fun creditCardCase(model: PayMethodSimpleVO,
                               screenWidth: Int,
                               holder: BasePayMethodItemViewHolder,
                               listener: EventNotifier) {
        model.creditCardInfo?.let {
            binding.bindCardContainer.visibility = View.VISIBLE
            // A disabled card greys the bank name and description with gray_cc instead of gray_33
            // and gray_7f.
            val disabled = it.disabled
            ImageLoader2.with(context).load(it.iconUrl).into(binding.bindCardLogo)
            binding.bindCardLogo.visibility = View.VISIBLE
            binding.bindCardBankName.setTextColor(if (disabled) ResourceUtil.getColor2(R.color.gray_cc) else ResourceUtil.getColor2(R.color.gray_33))
            binding.bindCardBankName.text = it.bankName
            binding.bindCardBankName.visibility = if (TextUtils.isEmpty(it.bankName)) View.GONE else View.VISIBLE
            binding.bindCardPromDesc.setTextColor(if (disabled) ResourceUtil.getColor2(R.color.gray_cc) else ResourceUtil.getColor2(R.color.gray_7f))
            binding.bindCardPromDesc.text = model.creditCardInfo?.bankDesc
            binding.bindCardPromDesc.visibility = if (TextUtils.isEmpty(model.creditCardInfo?.bankDesc)) View.GONE else View.VISIBLE
        }
        // Hiding here matters because the binding is reused, and a previous render may have shown
        // the card views.
        if (model.creditCardInfo == null) {
            binding.bindCardContainer.visibility = View.GONE
            binding.bindCardPromDesc.visibility = View.GONE
        }
        processFq(model, screenWidth, holder, listener)
        binding.addOrChangeCardContainer.visibility = if (TextUtils.isEmpty(model.changeCardDesc)) View.GONE else View.VISIBLE
        binding.addOrChangeCardAction.text = model.changeCardDesc

        // The container and the action text both open the dialog. Each also clears the remind
        // flag, but the reminder view only changes on the next render.
        binding.addOrChangeCardContainer.setOnClickListener {
            showDialog(model, listener)
            PrefsUtils.putDefaultBoolean("addOrChangeCard", false)
        }

        binding.addOrChangeCardAction.setOnClickListener {
            showDialog(model, listener)
            PrefsUtils.putDefaultBoolean("addOrChangeCard", false)
        }

        // The flag is true until the first tap, so addCardRemind shows on every render before that
        // tap.
        val shouldRemind:
            Boolean = PrefsUtils.getDefaultBoolean("addOrChangeCard", true) // 节点提醒信默认为true

        binding.addCardRemind.visibility = if (!shouldRemind) View.GONE else View.VISIBLE
    }

    /**
     * No card section here. The listener passed to processFq is null, so period taps always go to
     * the holder.
     */
    private fun hbCase(model: PayMethodSimpleVO, screenWidth: Int, holder: BasePayMethodItemViewHolder) {
        binding.bindCardContainer.visibility = View.GONE
        binding.bindCardPromDesc.visibility = View.GONE
        processFq(model, screenWidth, holder, null)
        binding.addOrChangeCardContainer.visibility = View.GONE
    }

    private fun processFq(model: PayMethodSimpleVO,
                          screenWidth: Int,
                          holder: BasePayMethodItemViewHolder,
                          listener: EventNotifier?) {
        // A null list is hidden below. An empty list is hidden here. Otherwise all period views
        // are rebuilt.
        model.hbFqPeriodDetailInfoList?.let { list: List<HbFqPeriodDetailInfo> ->
            if (list.isEmpty()) {
                binding.hbContainer.visibility = View.GONE
            } else {
                binding.hbContainer.visibility = View.VISIBLE
                // Without clearing, each render would append another full set of period views to
                // the reused container.
                binding.hbContainer.removeAllViews()
                list.forEach { fqInfo ->
                    val hbPeriod = HbPeriodView(context)
                    hbPeriod.setPeriodTexts(fqInfo.amountPerPeriod, fqInfo.userFeePerPeriod)
                    // When no card is chosen yet, tapping a period opens the card dialog instead
                    // of selecting it. Only creditCardCase passes a listener.
                    if (model.creditCardInfo == null && listener != null) {
                        // 未选卡的时候直接打开弹框
                        hbPeriod.interceptClickListener = View.OnClickListener { showDialog(model, listener) }
                    } else {
                        hbPeriod.setOnClickListener(holder)
                    }

                    // If several periods are checked, the last one wins. If none is checked, the
                    // model keeps its earlier selectedFqNum and selectedMerRate.
                    if (fqInfo.checked) {
                        model.selectedFqNum = fqInfo.number
                        model.selectedMerRate = fqInfo.merRate
                    }
                    hbPeriod.setPartsSelected(fqInfo.checked)
                    // The period data rides on the view, which is what the holder receives as the
                    // clicked view.
                    hbPeriod.tag = fqInfo
                    // Every period container is set to the screenWidth passed in.
                    val params: ViewGroup.LayoutParams = hbPeriod.container.layoutParams
                    params.width = screenWidth
                    hbPeriod.container.layoutParams = params
                    binding.hbContainer.addView(hbPeriod)
                }
            }
        }
        if (model.hbFqPeriodDetailInfoList == null) {
            binding.hbContainer.visibility = View.GONE
        }
    }

    /**
     * Requires the context to be a FragmentActivity, otherwise the cast throws. The dialog result
     * is sent to the listener as an "onClick" on a new View with id addOrChangeCardAction, so it
     * is handled like a tap on that id, with the result as the extra argument.
     */
    private fun showDialog(model: PayMethodSimpleVO, listener: EventNotifier) {
        val fragment = ChooseCreditCardDialog.newInstance(model.userInstallmentInfo, model.creditCardInfo) {
            val fakeView = View(context)
            fakeView.id = R.id.addOrChangeCardAction
            listener.onEventNotify("onClick", fakeView, 0, it)
        }
        fragment.show((context as FragmentActivity).supportFragmentManager, "")
    }

    fun render(model: PayMethodSimpleVO,
               installmentContainer: FrameLayout,
               screenWidth: Int,
               parent: BasePayMethodItemViewHolder,
               listener: EventNotifier) {
        if (model.isChosen && (PayUtil.isCode150(model.payMethod) || PayUtil.isCode111(model.payMethod))) {
            when (model.payMethod) {
                150 -> creditCardCase(model, screenWidth, parent, listener)
                111 -> hbCase(model, screenWidth, parent)
            }
            binding.root.visibility = View.VISIBLE
            // Clearing first leaves this root as the container's only child.
            installmentContainer.removeAllViews()
            installmentContainer.addView(binding.root)
            // Asks the parent to lay out again so the item resizes to the new section.
            installmentContainer.parent.requestLayout()
        } else {
            // When the method is not chosen, the section is hidden and the period choice is reset
            // to 0 and an empty rate.
            binding.root.visibility = View.GONE
            model.selectedFqNum = 0 // 未选中分期支付方式时重置分期选中状态
            model.selectedMerRate = ""
        }
    }

    /**
     * The returned layout holds the period views built by processFq, each tagged with its period
     * info.
     */
    fun getFqContainer(): FlowLayout {
        return binding.hbContainer
    }
}
