/*
 * Shows a monthly saving card as an inflated view-binding layout. Its title, description and
 * button text come from the card data, and a tap opens the card's scheme. Show and click tracking
 * events are keyed by item id and user type.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import analytics.EventTracker
import com.netease.yanxuan.databinding.ViewGoodDetailMonthlySavingCardBinding
import com.netease.talnolor.httptask.goods.MonthlySavingCardVO
import router.SchemeRouter

@Composable
fun MonthlySavingCard(
    itemId: Long,
    monthlySavingCard: MonthlySavingCardVO,
) {
    AndroidViewBinding(ViewGoodDetailMonthlySavingCardBinding::inflate) {
        title.text = monthlySavingCard.title
        desc.text = monthlySavingCard.desc
        button.text = monthlySavingCard.btnTitle
        // A click listener is attached only when a scheme is present. A tap opens the scheme first
        // and then logs the click.
        if (!TextUtils.isEmpty(monthlySavingCard.schemeUrl)) {
            background.setOnClickListener {
                SchemeRouter.open(title.context, monthlySavingCard.schemeUrl)
                EventTracker
                    .getInstance()
                    .trackWithParams(
                        "click_detail_savingmoneycard", "detail",
                        mapOf(
                            "itemId" to itemId,
                            "userType" to monthlySavingCard.userType,
                        ),
                    )
            }
        } else {
            // Clearing the listener removes any handler set by an earlier run of this block.
            background.setOnClickListener(null)
        }
        EventTracker
            .getInstance()
            .trackWithParams(
                "show_detail_savingmoneycard", "detail",
                mapOf(
                    "itemId" to itemId,
                    "userType" to monthlySavingCard.userType,
                ),
            )
    }
}
