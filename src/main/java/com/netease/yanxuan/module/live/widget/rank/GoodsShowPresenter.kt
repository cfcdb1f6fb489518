/*
 * Feeds live-room product data into two widgets: one highlighted anchor-recommended card and a
 * carousel of sale-rank cards. bindHotItem records the hot item's id. bindRankGoods then uses that
 * id to drop the same item from the rank list, so the hot item should be bound first.
 */
package com.netease.yanxuan.module.live.widget.rank

import android.view.View
import com.netease.yanxuan.R
import com.netease.yanxuan.module.live.model.EventSaleRankVO
import com.netease.yanxuan.module.live.model.LiveItemInfoVO
import com.netease.yanxuan.module.live.widget.rank.GoodsShowView.GoodsVO
import app.util.ResourceUtil

class GoodsShowPresenter(
    private val hotGoodsView: GoodsShowView, private val rankViews: GoodsShowViews
) {
    /**
     * Id of the item last passed to bindHotItem. It stays 0 until then, so a rank bind done
     * earlier only filters items whose id is 0.
     */
    private var hotItemId: Long = 0

    fun bindHotItem(vo: LiveItemInfoVO) {
        this.hotItemId = vo.itemId
        hotGoodsView.run {
            visibility = View.VISIBLE
            bindGoods(
                GoodsShowView.GoodsVO(
                    itemId = vo.itemId,
                    content = ResourceUtil.getString2(R.string.anchor_recommend),
                    picUrl = vo.picUrl,
                    livePrice = vo.livePrice,
                    originPrice = vo.originPrice,
                    scheme = vo.schemeUrl,
                    isHot = true
                )
            )
            // Reports the hot card as rank 1 from source 1. The carousel cards report source 2.
            reportExposure(1, 1)
        }
    }

    fun bindRankGoods(rankGoods: List<EventSaleRankVO>) {
        if (rankGoods.isEmpty()) {
            rankViews.visibility = View.GONE
            return
        }
        val goods = mutableListOf<GoodsVO>()
        for (vo in rankGoods) {
            // Keeps at most three entries. With five input items where the second is the hot item,
            // the first, third and fourth are kept and the loop stops.
            if (goods.size == 3) {
                break
            }
            if (vo.itemId != null && vo.itemId == hotItemId) {
                // 过滤当前商品
                continue
            }
            goods.add(
                GoodsShowView.GoodsVO(
                    itemId = vo.itemId,
                    content = vo.rank,
                    picUrl = vo.picUrl,
                    livePrice = vo.livePrice,
                    originPrice = vo.originPrice,
                    scheme = null,
                    isHot = false
                )
            )
        }
        rankViews.run {
            visibility = View.VISIBLE
            showGoods(goods)
        }
    }
}
