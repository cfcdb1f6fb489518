/*
 * Helpers used by GoodsMiniDetailView: event reporting for item shows, item clicks and the cart
 * and buy buttons, all under "minicommoditydetails", plus filling the promotion strip. Reports
 * tied to scheme routing use trackWithFlag with true, and the others use trackWithParams.
 */
package com.netease.yanxuan.module.goods.mini

import analytics.EventTracker
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.goods.GoodsDetailState
import com.netease.yanxuan.module.goods.model.DataModel
import com.netease.talnolor.module.goods.view.commidityinfo.PromotionView

internal fun reportItemShown(viewModel: GoodsDetailState) {
    val detail = viewModel.detail
    // Logs only when the detail does not ignore the show, then marks it through markShowInvoked.
    if (!detail.shouldIgnoreShow()) {
        EventTracker.getInstance().trackWithParams(
            "show_minicommoditydetails_item",
            "minicommoditydetails",
            buildItemStats(viewModel)
        )
        detail.markShowInvoked()
    }
}

internal fun reportItemClicked(viewModel: GoodsDetailState) {
    EventTracker.getInstance().trackWithFlag(
        "click_minicommoditydetails_item",
        "minicommoditydetails",
        buildItemStats(viewModel), true
    )
}

/**
 * Requires detailModel to be non-null, and hides the view unless the chosen banner has a
 * processBanner and status 2.
 */
internal fun fillPromotion(
    promotionView: PromotionView,
    dataModel: DataModel
) {
    val sku = dataModel.selectSku
    val detail = dataModel.detailModel!!
    // A selected SKU's banner is used even when it is null, and the card is then hidden with no
    // fallback to the detail banner.
    val banner = if (sku != null) sku.banner else detail.banner
    if (banner?.processBanner == null || banner.status != 2) {
        promotionView.isGone = true
        return
    }
    promotionView.isVisible = true
    promotionView.updatePromotion(
        detail.id,
        banner.type,
        banner.processBanner!!,
        null
    )
    // Notifies any listener after the update, passing the item id and banner type.
    promotionView.listener?.onCountChanged(dataModel.itemId, banner.type)
}

/**
 * isJumpRooter picks the flagged call. Both branches send the same map, in which type 1 marks the
 * cart button.
 */
internal fun reportAddToCartButtonClicked(viewModel: GoodsDetailState, isJumpRooter: Boolean = false) {
    if (isJumpRooter) EventTracker.getInstance().trackWithFlag(
        "click_minicommoditydetails_tocart",
        "minicommoditydetails",
        mapOf(
            "type" to 1,
            "itemId" to viewModel.dataModel.itemId,
            "skuId" to viewModel.dataModel.selectSku?.id,
            "extra" to viewModel.extra
        ), true
    )
    else EventTracker.getInstance().trackWithParams(
        "click_minicommoditydetails_tocart",
        "minicommoditydetails",
        mapOf(
            "type" to 1,
            "itemId" to viewModel.dataModel.itemId,
            "skuId" to viewModel.dataModel.selectSku?.id,
            "extra" to viewModel.extra
        )
    )
}

/**
 * Mirrors the cart report, except that type 2 marks the buy button.
 */
internal fun reportBuyButtonClicked(viewModel: GoodsDetailState, isJumpRooter: Boolean = false) {
    if (isJumpRooter) EventTracker.getInstance().trackWithFlag(
        "click_minicommoditydetails_tobuy",
        "minicommoditydetails",
        mapOf(
            "type" to 2,
            "itemId" to viewModel.dataModel.itemId,
            "skuId" to viewModel.dataModel.selectSku?.id,
            "extra" to viewModel.extra
        ), true
    )
    else EventTracker.getInstance().trackWithParams(
        "click_minicommoditydetails_tobuy",
        "minicommoditydetails",
        mapOf(
            "type" to 2,
            "itemId" to viewModel.dataModel.itemId,
            "skuId" to viewModel.dataModel.selectSku?.id,
            "extra" to viewModel.extra
        )
    )
}

private fun buildItemStats(viewModel: GoodsDetailState): Map<String, Any?> {
    return mapOf(
        "itemId" to viewModel.detail.id,
        "sequen" to viewModel.pageType + 1,
        "extra" to viewModel.extra
    )
}
