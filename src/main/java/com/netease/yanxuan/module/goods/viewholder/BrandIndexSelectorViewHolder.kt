/*
 * Displays the brand index selector row. Each bind passes the SelectorsViewModel to the container
 * view from the generated binding.
 */
package com.netease.yanxuan.module.goods.viewholder

import android.view.View
import com.github.alveren.inject.viewholder.Inflate
import com.github.alveren.inject.viewholder.ViewHolderInject
import com.github.alveren.registry.BinderViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemBrandIndexSelectorBinding
import com.netease.yanxuan.module.selector.view.SelectorsViewModel

class BrandIndexSelectorViewHolder @ViewHolderInject constructor(@param:Inflate(R.layout.item_brand_index_selector) itemView: View) : BinderViewHolder<SelectorsViewModel>(itemView) {

    private val binding = ItemBrandIndexSelectorBinding.bind(itemView)

    override fun bind(data: SelectorsViewModel) {
        binding.brandIndexSelectorContainer.setViewModel(data)
        // The gradient background is set again on every bind along with the model.
        binding.brandIndexSelectorContainer.setBackgroundResource(R.drawable.gradient_fa_ff)
    }
}
