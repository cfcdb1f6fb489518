/*
 * Shows or hides a hot-sale ranking entry on the goods detail page. renderUi hides the root when
 * the model has no ranking or the experiment is off. Otherwise it sets the description and a click
 * handler that opens the scheme URL and logs a click. It then logs a show event. update is empty,
 * so the entry changes only through renderUi.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.view.View
import androidx.core.view.isVisible
import analytics.EventTracker
import app.common.text.ComplexTextHelper
import router.SchemeRouter
import com.netease.talnolor.abtest2.tester.DetailRankingEntryExperiment
import com.netease.yanxuan.databinding.ViewGoodDetailRankingEntryBinding
import com.netease.talnolor.httptask.goods.ItemHotSaleRankingVO
import com.netease.yanxuan.module.goods.model.DataModel

class RankingEntryWrapper(base: View) : BaseGooDetailModuleViewWrapper<View>(base) {

    private val binding = ViewGoodDetailRankingEntryBinding.bind(base)

    override fun renderUi(model: DataModel) {
        val itemId = model.getItemId()
        val it = model.detailModel?.hotSaleRanking
        if (it == null || !DetailRankingEntryExperiment.getInstance().isEnable()) {
            binding.root.isVisible = false
            return
        }
        binding.root.isVisible = true
        binding.rankingDesc.text = ComplexTextHelper.buildText(it.desc)
        // Each render replaces the listener, so it captures that render's ranking and itemId.
        binding.root.setOnClickListener { _ ->
            it.schemeUrl?.let { url -> SchemeRouter.open(binding.root.context, url) }
            EventTracker.getInstance().trackWithParams(
                "click_detail_ranking", "detail", mapOf(
                    "itemId" to itemId,
                    "type" to it.type,
                    "label" to it.label,
                    "extra" to it.extra,
                    "sequen" to it.sequen,
                    "rankId" to it.rankId
                )
            )
        }
        // This runs on every renderUi call that reaches here, so repeated renders log repeated
        // show events.
        trackRankingEvent("show_detail_ranking", itemId, it)
    }

    /**
     * Used only for the show event. It sends id, while the click event sends extra, sequen and
     * rankId instead.
     */
    private fun trackRankingEvent(eventId: String, itemId: Long, it: ItemHotSaleRankingVO) {
        EventTracker.getInstance().trackWithParams(
            eventId, "detail", mapOf(
                "itemId" to itemId,
                "type" to it.type,
                "label" to it.label,
                "id" to it.id
            )
        )
    }

    override fun update(model: DataModel, action: DataModel.Action?) {
        // This module has no partial updates
    }
}
