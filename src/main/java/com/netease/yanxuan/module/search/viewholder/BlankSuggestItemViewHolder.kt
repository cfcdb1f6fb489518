/*
 * List item that hands a list of suggested terms, together with the shared event listener, to a
 * single child view in its layout.
 */
package com.netease.yanxuan.module.search.viewholder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.github.alveren.inject.viewholder.Inflate
import com.github.alveren.inject.viewholder.ViewHolderInject
import com.github.alveren.registry.BinderViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.LayoutSearchResultBlankSuggestTermItemBinding
import com.netease.talnolor.httptask.search.SuggestTermVO
import events.EventNotifier

@StabilityInferred(parameters = 0)
class BlankSuggestItemViewHolder @ViewHolderInject constructor(
    @Inflate(R.layout.layout_search_result_blank_suggest_term_item) itemView: View,
    private val listener: EventNotifier
) : BinderViewHolder<List<SuggestTermVO>>(itemView) {

    private val binding = LayoutSearchResultBlankSuggestTermItemBinding.bind(itemView)

    override fun bind(item: List<SuggestTermVO>?) {
        // The list is passed on unchanged, even when it is null. Rendering and any click handling
        // belong to that child view; this holder keeps no state between binds.
        binding.viewBlankSuggestTerm.bind(item, listener)
    }

}
