package com.netease.yanxuan.module.goods.adapter

import com.netease.yanxuan.common.talnolor.view.SimpleRegistryAdapter
import com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader.StickyHeaderCallback
import com.netease.talnolor.module.goods.presenter.BrandIndexPresenter
import registry.ResultAdapterConfig
import registry.ResultItemViewHolder

/**
 * 品牌索引Adapter
 */
open class BrandIndexStickyAdapter<ItemT : ResultItemViewHolder>(adapterDelegate: ResultAdapterConfig<ItemT>) : SimpleRegistryAdapter<ItemT>(adapterDelegate), StickyHeaderCallback {

    override fun isStickyPosition(position: Int): Boolean {
        // Only the row at headerPosition (the selector) sticks as a header, and every other position scrolls
        // normally.
        return position == BrandIndexPresenter.headerPosition
    }
}
