/*
 * Two-tab selector between purchase methods. Both tabs are built in code and added with equal
 * weight at construction. bindData first dismisses any loading dialog, decides visibility from the
 * purchase method data, and logs a show event. It then takes the container background and selected
 * text color from the promotion view when that view is visible. Each tab's click logs an event,
 * shows a loading dialog and reloads the detail data for that purchase type.
 */
package com.netease.yanxuan.module.goods.view.banner

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.libs.collector.core.EventCollector
import com.netease.yanxuan.R
import com.netease.yanxuan.common.talnolor.util.dialog.DialogUtils
import com.netease.talnolor.httptask.goods.PurchaseVO
import com.netease.yanxuan.module.goods.model.DataModel

/***
 * Description: 现货与预售切换的容器视图
 */
class PurchaseTypesView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private val firstTab = TextView(context)
    private val secondTab = TextView(context)
    /**
     * Red used for unselected tabs and as the selected color when the promotion view is hidden.
     */
    private val defaultTextColor = ColorStateList.valueOf(
        ContextCompat.getColor(context, R.color.yx_red)
    )

    init {
        styleTab(firstTab)
        styleTab(secondTab)
    }

    fun bindData(
        dataModel: DataModel,
        bigPromotionView: BigPromotionView
    ) {
        // The context must be an Activity, or the cast throws. The dialog is dismissed before any
        // early return, so a bind that hides the view still closes it.
        val activity = context as Activity
        DialogUtils.dismissLoading(activity)

        val purchaseMethodVO = dataModel.detailModel.purchaseMethodVO
        // Shown only for style 2 with at least two methods; only the first two methods get tabs.
        visibility = when {
            purchaseMethodVO == null -> View.GONE
            purchaseMethodVO.style != 2 -> View.GONE // 目前只支持两个选项
            purchaseMethodVO.purchaseMethods.size < 2 -> View.GONE
            else -> View.VISIBLE
        }
        // Past this return purchaseMethodVO is known to be non-null.
        if (visibility != View.VISIBLE) return

        EventCollector.getInstance().logEvent(
            "show_detail_purchasemethod",
            "detail",
            mapOf(
                "itemId" to dataModel.itemId,
                "type" to purchaseMethodVO.style
            )
        )

        val tabBackground: Drawable?
        val tabColor: ColorStateList
        when {
            bigPromotionView.visibility == View.VISIBLE -> {
                tabBackground = bigPromotionView.background
                tabColor = bigPromotionView.textColors
            }

            else -> {
                tabBackground = ColorDrawable(Color.WHITE)
                tabColor = defaultTextColor
            }
        }
        background = tabBackground

        // A selected tab gets the borrowed color and no background resource, so the container
        // background shows through. An unselected tab gets red text over its drawable.
        fun bindTab(tabView: TextView, vo: PurchaseVO, backgroundRes: Int) {
            tabView.text = vo.desc
            tabView.setTextColor(if (vo.selected) tabColor else defaultTextColor)
            tabView.setBackgroundResource(if (vo.selected) 0 else backgroundRes)
            tabView.setOnClickListener {
                // Clicking the type already selected does nothing: no event, no dialog, no reload.
                if (dataModel.selectedPurchaseType == vo.purchaseType) return@setOnClickListener
                EventCollector.getInstance().logEvent(
                    "click_detail_purchasemethod",
                    "detail",
                    mapOf(
                        "itemId" to dataModel.itemId,
                        "type" to purchaseMethodVO.style,
                        "label" to vo.desc
                    )
                )
                DialogUtils.showLoading(tabView.context as Activity)
                dataModel.reloadGoodsDetailData(true, vo.purchaseType)
            }
        }

        // List order decides the tab: the first method goes to the first tab and the second method
        // to the second tab.
        bindTab(
            firstTab,
            purchaseMethodVO.purchaseMethods[0],
            R.drawable.tab_right
        )
        bindTab(
            secondTab,
            purchaseMethodVO.purchaseMethods[1],
            R.drawable.tab_left
        )
    }

    /**
     * Width 0 with weight 1 splits the row evenly. init calls this for the first tab before the
     * second, which fixes their order.
     */
    private fun styleTab(textView: TextView) {
        textView.setTypeface(textView.typeface, Typeface.BOLD)
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        addView(
            textView, LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            }
        )
    }
}
