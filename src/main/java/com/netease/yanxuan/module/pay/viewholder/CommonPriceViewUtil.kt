/*
 * Fills a LinearLayout with one price row for each OrderCommonPriceVO, and hides the container
 * when the list is null or empty. Each call to handle() clears the container and builds the rows
 * again from the list given at construction. A row shows a title, a price, an optional flag image,
 * an optional tip and a help icon. The value of alertType decides whether clicking that icon opens
 * a plain text dialog or an activity list dialog.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.util3.CollectionUtils
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemOrderCommoditiesSpecialPriceItemBinding
import com.netease.talnolor.httptask.orderpay.ActivityDescVO
import com.netease.talnolor.httptask.orderpay.OrderCommonPriceVO
import app.dialog.DialogFactory
import app.dialog.DialogUtil
import app.util.ResourceUtil

/**
 * Holds only the context, the data and the target container, so calling handle() again with the
 * same data redraws the same rows.
 */
class CommonPriceViewUtil(
    val context: Context,
    /**
     * 所需数据
     */
    private val commonPriceList: List<OrderCommonPriceVO>?,
    /**
     * 布局容器
     */
    private val container: LinearLayout
) {
    fun handle() {
        if (commonPriceList.isNullOrEmpty()) {
            container.visibility = View.GONE
            return
        }

        container.visibility = View.VISIBLE
        // Clearing the container first keeps repeated calls from stacking duplicate rows.
        container.removeAllViews()

        for (vo in commonPriceList) {
            // The row is inflated without a parent, so attributes on its root layout are dropped
            // and addView later gives it the container's default layout params.
            val itemBinding = ItemOrderCommoditiesSpecialPriceItemBinding.bind(
                LayoutInflater.from(
                    context
                )
                    .inflate(R.layout.item_order_commodities_special_price_item, null)
            )

            // 标题和价格都不为空的时候才显示
            itemBinding.root.visibility = if (vo.title.isNullOrBlank() || vo.price.isNullOrBlank()) View.GONE else View.VISIBLE
            // A row with a blank title or a blank price is never added to the container, although
            // the container itself stays visible.
            if (itemBinding.root.visibility != View.VISIBLE) {
                continue
            }

            itemBinding.commoditiesSuperMemPriceName.text = vo.title
            // For example, iconType 1 shows the flag with whatever image the layout supplies, 2
            // swaps in the freshman gift image, and 0 or any other value hides the flag.
            when (vo.iconType) {
                0 -> itemBinding.superMemFlag.visibility = View.GONE
                1 -> itemBinding.superMemFlag.visibility = View.VISIBLE
                2 -> {
                    itemBinding.superMemFlag.visibility = View.VISIBLE
                    itemBinding.superMemFlag.setImageResource(R.mipmap.detail_category_freshman_gift_ic)
                }

                else -> itemBinding.superMemFlag.visibility = View.GONE
            }
            // 当价格必备内容为空 && 弹窗类型为空 的时候不显示
            if (TextUtils.isEmpty(vo.tip) && vo.alert1 == null && vo.alert2 == null) {
                itemBinding.priceHelpLl.visibility = View.GONE
            } else {
                itemBinding.priceHelpLl.visibility = View.VISIBLE
                // Inside this branch the tip may still be empty when only an alert is present, and
                // in that case the prefix text is hidden.
                if (!TextUtils.isEmpty(vo.tip)) {
                    itemBinding.ocaPricePrefix.visibility = View.VISIBLE
                    itemBinding.ocaPricePrefix.text = vo.tip
                } else {
                    itemBinding.ocaPricePrefix.visibility = View.GONE
                }
                // 1. alert1 不为空 && alertType为 1 时 才显示
                if (vo.alert1 != null && vo.alertType == 1) {
                    itemBinding.helpIcon.visibility = View.VISIBLE
                    itemBinding.helpIcon.setOnClickListener {
                        // The dialog hides its confirm button and uses the red cancel button,
                        // labelled with the confirm string, as its only way to close.
                        DialogUtil.createCenteredTitleBuilder(context)
                            .setTitle(vo.alert1.title)
                            .setTextColorRes(R.color.yx_text_common)
                            .setContent(vo.alert1.content)
                            .setHideConfirm(true)
                            .setCancelColor(ResourceUtil.getColor2(R.color.yx_red))
                            .setCancelTextRes(R.string.confirm)
                            .buildAndShow()
                    }
                // 2. alert2 不为空 && alertType为 2 时 才显示
                } else if (vo.alert2 != null && vo.alertType == 2) {
                    itemBinding.helpIcon.visibility = View.VISIBLE
                    itemBinding.helpIcon.setOnClickListener {
                        // Nothing opens when the activity list is empty, which is checked in
                        // showActivityListDialog.
                        showActivityListDialog(
                            vo.alert2.title,
                            vo.alert2.subtitle,
                            vo.alert2.activityList
                        )
                    }
                } else {
                    itemBinding.helpIcon.visibility = View.GONE
                }

                // 当弹窗类型为空的时候不显示
                if (vo.alertType == 0) {
                    itemBinding.helpIcon.visibility = View.GONE
                }
            }
            // The price is set after the help icon logic, and the row is added only after all of
            // its views are configured.
            itemBinding.commoditiesSuperMemPriceTv.text = vo.price
            container.addView(itemBinding.root)
        }
    }

    /**
     * Returns without showing anything when the list is empty, so a help icon can be visible but
     * do nothing on click.
     */
    private fun showActivityListDialog(
        title: String?,
        subtitle: String?,
        list: List<ActivityDescVO>
    ) {
        if (CollectionUtils.isEmpty(list)) {
            return
        }
        DialogFactory.buildSubmitOrderActivityDialog(context, title, subtitle, list, true)
    }
}
