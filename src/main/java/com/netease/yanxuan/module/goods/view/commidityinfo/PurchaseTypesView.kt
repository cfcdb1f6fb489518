/*
 * Renders a bar of two equal-width tabs that switch between purchase methods. Both tabs are
 * created and added in the constructor, then bindPurchaseMethods fills them from the first two
 * entries of the purchase data each time it is called. Tapping an unselected tab logs a click
 * event, shows a loading dialog and hands that entry to onChange. The next bindPurchaseMethods
 * call dismisses the dialog.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import analytics.EventTracker
import app.dialog.LoadingDialogHelper
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.goods.PurchaseMethodVO
import com.netease.talnolor.httptask.goods.PurchaseVO

class PurchaseTypesView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    private val firstTabView = TextView(context)
    private val secondTabView = TextView(context)

    init {
        firstTabView.setupTab()
        secondTabView.setupTab()
    }

    private fun TextView.setupTab() {
        setTypeface(typeface, Typeface.BOLD)
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // TextView is not a ViewGroup, so addView goes to this LinearLayout. A width of 0 with
        // weight 1 gives each tab half the width.
        addView(this, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        })
    }

    private val defaultTextColor = ColorStateList.valueOf(0xFFFA1E32.toInt())

    fun bindPurchaseMethods(itemId: Long, purchaseMethods: PurchaseMethodVO, textColor: Color?, onChange: (PurchaseVO) -> Unit) {

        // The cast requires the context to be an Activity. It is skipped in layout previews.
        if (!isInEditMode) {
            LoadingDialogHelper.dismiss(context as Activity)
        }
        // A non-white background gets white text on the selected tab
        val tc = textColor?.let { if (textColor == Color.White) defaultTextColor else ColorStateList.valueOf(Color.White.toArgb()) } ?: defaultTextColor
        // Indexes 0 and 1 need at least two entries, or an IndexOutOfBoundsException is thrown.
        // The unselected first tab uses tab_right and the second uses tab_left.
        firstTabView.bindTab(tc, itemId, purchaseMethods, onChange, purchaseMethods.purchaseMethods[0], R.drawable.tab_right)
        secondTabView.bindTab(tc, itemId, purchaseMethods, onChange, purchaseMethods.purchaseMethods[1], R.drawable.tab_left)
    }

    private fun TextView.bindTab(textColor: ColorStateList, itemId: Long, purchaseMethods: PurchaseMethodVO, onChange: (PurchaseVO) -> Unit, purchase: PurchaseVO, rightBg: Int) {
        text = purchase.desc
        // The selected tab gets the computed color and no background (0 clears it). An unselected
        // tab gets the default red with its drawable.
        setTextColor(if (purchase.selected) textColor else defaultTextColor)
        setBackgroundResource(if (purchase.selected) 0 else rightBg)
        setOnClickListener {
            // Tapping the tab that is already selected logs nothing and opens no dialog.
            if (purchase.selected) return@setOnClickListener
            EventTracker.getInstance().trackWithParams(
                "click_detail_purchasemethod", "detail", mapOf(
                    "itemId" to itemId,
                    "type" to purchaseMethods.style,
                    "label" to purchase.desc,
                    "from" to 1
                )
            )
            LoadingDialogHelper.show(context as Activity)
            onChange(purchase)
        }
    }
}
