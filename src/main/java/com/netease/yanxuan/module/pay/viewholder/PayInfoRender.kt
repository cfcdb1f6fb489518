/*
 * Renders the order summary on the payment-complete screen into a prebuilt binding. renderView is
 * the only entry point. It fills the payment method, paid amount and address, then shows or hides
 * the original-amount, third-party discount and points rows. Last, it moves the phone number
 * according to the name's length. Most rows are hidden by setting their height and top margin to
 * zero instead of changing visibility, so later steps can override earlier ones. Apart from two
 * values fixed at construction, the class keeps no state between calls.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.util.NumberUtil
import app.util.ResourceUtil
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemOperatorPayCompleteBinding
import com.netease.talnolor.httptask.orderform.OrderAddressVO
import com.netease.talnolor.httptask.orderform.UserExpensePointVO
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel
import text.StringUtils2

class PayInfoRender {
    /**
     * This is resolved once per instance and is the top margin given back to a row when
     * setVisibleByChangeHeight shows it.
     */
    private val DEFAULT_MARGIN_TOP = ResourceUtil.getDimensionPixelSize2(R.dimen.pca_delivery_info_item_linesapce8)
    /**
     * The name length at or below which the phone number stays aligned with the payment-method
     * value column.
     */
    private val NAME_MAX_LENGTH = 4


    /**
     * This reads the name text that renderView has already set, so it only gives the right result
     * when called after the address fields are filled.
     */
    private fun adjustTextViews(binding: ItemOperatorPayCompleteBinding) {
        var nameStr = binding.consigneeNameValue.text.toString()
        var layoutParams = binding.consigneePhoneNumberValue.layoutParams as RelativeLayout.LayoutParams
        // Passing 0 to addRule removes that rule, so each branch drops the other branch's rule.
        // For example, a 5-character name (5 > 4) takes the else branch and pins the phone to the
        // parent's right edge. An empty name keeps the left alignment.
        if (TextUtils.isEmpty(nameStr) || nameStr.length <= NAME_MAX_LENGTH) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.pay_method_value)
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
        // The params are assigned back and a layout is requested so that the changed rules take
        // effect on a view that is already laid out.
        binding.consigneePhoneNumberValue.layoutParams = layoutParams
        binding.root.requestLayout()
    }

    /**
     * This also collapses originPaymentKey and hides its value. It runs after the original-amount
     * block, so without a third-party discount that row is hidden even when yxSubtotalPrice is
     * non-zero.
     */
    private fun adjustWithNoThirdFavor(binding: ItemOperatorPayCompleteBinding) {
        // The divider and payment-method rows are collapsed only by height. Their visibility flag
        // is left unchanged.
        setVisibleByChangeHeight(binding.dividerLine, false)
        setVisibleByChangeHeight(binding.payMethodKey, false)
        setVisibleByChangeHeight(binding.payMethodValue, false)
        setVisibleByChangeHeight(binding.originPaymentKey, false)
        binding.originPaymentKey.visibility = View.GONE
        binding.originPaymentValue.visibility = View.GONE
        setVisibleByChangeHeight(binding.discountKey, false)
        binding.discountValue.visibility = View.GONE
    }

    private fun renderUserExpensePointUI(binding: ItemOperatorPayCompleteBinding, expensePointVO: UserExpensePointVO?) {
        binding.pointsAsCashValue.text = expensePointVO?.pointDeductCash
        binding.pointsExchangeValue.text = expensePointVO?.pointExchange

        // Each flag is false when the points object is null or its string is empty. The texts
        // above may already have been set to null in that case.
        val hasExchangePoint = expensePointVO != null && !TextUtils.isEmpty(expensePointVO.pointExchange)
        val hasPointAsCash = expensePointVO != null && !TextUtils.isEmpty(expensePointVO.pointDeductCash)

        // 可变可见区域
        setVisibleByChangeHeight(binding.pointsAsCashKey, hasPointAsCash)
        setPointsViewVisibility(binding.pointsAsCashValue, hasPointAsCash)
        setVisibleByChangeHeight(binding.pointsExchangeKey, hasExchangePoint)
        setPointsViewVisibility(binding.pointsExchangeValue, hasExchangePoint)
    }

    /**
     * Showing a view only sets VISIBLE and leaves its height and margins as they are. Hiding it
     * collapses it through setVisibleByChangeHeight without changing visibility.
     */
    private fun setPointsViewVisibility(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            setVisibleByChangeHeight(view, false)
        }
    }

    /**
     * This does nothing unless the view's params are MarginLayoutParams. Showing restores
     * WRAP_CONTENT and DEFAULT_MARGIN_TOP. Hiding sets the height and top margin to 0. The bottom
     * margin is 0 in both cases, and the left and right margins are kept.
     */
    private fun setVisibleByChangeHeight(view: View, visible: Boolean) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {

            var mlp = view.layoutParams as ViewGroup.MarginLayoutParams
            if (visible) {
                mlp.setMargins(mlp.leftMargin, DEFAULT_MARGIN_TOP, mlp.rightMargin, 0)
                mlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                mlp.setMargins(mlp.leftMargin, 0, mlp.rightMargin, 0)
                mlp.height = 0
            }

        }
    }

    fun renderView(binding: ItemOperatorPayCompleteBinding, model: PayCompleteModel) {
        // 支付方式
        binding.payMethodValue.text = model.payDesc

        // 实付金额
        binding.realPaymentValue.text = if (!TextUtils.isEmpty(model.showActualPrice)) model.showActualPrice
                else ResourceUtil.getFormattedString(R.string.chinese_money_formatter, model.actualPrice)

        // 地址信息
        var address: OrderAddressVO? = model.orderAddress
        // A null address leaves these views with null text rather than skipping them.
        binding.consigneeNameValue.text = address?.name
        binding.consigneeAddressValue.text = address?.fullAddress
        binding.consigneePhoneNumberValue.text = StringUtils2.formatMobile(address?.mobile)

        // 原应付金额
        if (!NumberUtil.isZeroDouble(model.yxSubtotalPrice)) {
            // The key is collapsed by height and also by visibility, while the value is toggled
            // only by visibility.
            setVisibleByChangeHeight(binding.originPaymentKey, true)
            binding.originPaymentKey.visibility = View.VISIBLE
            binding.originPaymentValue.visibility = View.VISIBLE
            binding.originPaymentValue.text = ResourceUtil.getFormattedString(R.string.chinese_money_formatter, model.yxSubtotalPrice)
        } else {
            setVisibleByChangeHeight(binding.originPaymentKey, false)
            binding.originPaymentKey.visibility = View.GONE
            binding.originPaymentValue.visibility = View.GONE
        }

        // 第三方优惠信息
        if (!TextUtils.isEmpty(model.payDiscountPrice)) {
            // Only payDiscountPrice decides whether this row shows. The key's label comes from
            // thirdFavorDesc, even if that is empty.
            setVisibleByChangeHeight(binding.discountKey, true)
            binding.discountKey.text = model.thirdFavorDesc
            binding.discountValue.visibility = View.VISIBLE
            binding.discountValue.text = model.payDiscountPrice
        } else {
            adjustWithNoThirdFavor(binding)
        }

        // 积分信息
        renderUserExpensePointUI(binding, model.userExpensePoint)

        // This runs last because it depends on the consignee name set earlier in this method.
        adjustTextViews(binding)
    }
}
