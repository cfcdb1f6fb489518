/*
 * Shows a search card with a title and a list of suggested keywords, each row rendering the
 * keyword text and a 44dp image. The nested Adapter receives the term list, the card type and the
 * card's own bindingAdapterPosition on every bind. Tracking therefore reports the card's position
 * and type, while the click event carries the row position. Rows report an exposure each time they
 * are bound, and a click reports both to the injected EventNotifier and to the tracker.
 */
package com.netease.yanxuan.module.search.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imagepipeline.ImageLoader2
import app.search.track.SearchTracker
import app.view.ext.dpToPx
import com.github.alveren.inject.viewholder.Inflate
import com.github.alveren.inject.viewholder.ViewHolderInject
import com.github.alveren.registry.BinderViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemTrySearchListBinding
import com.netease.yanxuan.databinding.ViewTrySearchListLayoutBinding
import com.netease.talnolor.httptask.search.KeywordVO
import com.netease.talnolor.httptask.search.SearchCardDataVO
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.LinearItemDecoration
import events.EventNotifier

class TrySearchListViewHolder @ViewHolderInject constructor(
    @param:Inflate(R.layout.view_try_search_list_layout) itemView: View,
    private val statistics: SearchTracker,
    private val listener: EventNotifier
) : BinderViewHolder<SearchCardDataVO>(itemView) {
    /**
     * Bound once per holder and reused by every later bind call.
     */
    private val binding = ViewTrySearchListLayoutBinding.bind(itemView)
    override fun bind(searchCardDataVO: SearchCardDataVO?) {
        binding.tvTitle.text = searchCardDataVO?.suggestTermCard?.title
        // The divider is added only once, so later binds do not stack another decoration;
        // the adapter is set on every bind with the current list, type and card position.
        if (binding.rvTrySearch.itemDecorationCount == 0) {
            val itemDecoration = LinearItemDecoration(10.dpToPx())
            itemDecoration.setDividerColor(R.color.gray_f5)
            binding.rvTrySearch.addItemDecoration(itemDecoration)
        }
        // Stays null when the card or its term list is null.
        binding.rvTrySearch.adapter = searchCardDataVO?.let { vo ->
            vo.suggestTermCard?.suggestTermList?.let { suggestTermList ->
                Adapter(
                    suggestTermList,
                    vo.type,
                    bindingAdapterPosition
                )
            }
        }
    }

    /**
     * Inner, so rows can reach the outer holder's listener, statistics and itemView.
     */
    inner class Adapter(
        val suggestTermList: List<KeywordVO>,
        val type: Int,
        val bindingAdapterPosition: Int
    ) : RecyclerView.Adapter<ViewHolder>() {

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val keywordVO = suggestTermList[position]
            holder.binding.apply {
                searchText.text = keywordVO.keyword
                // itemView here resolves to the outer card view, because neither the row binding
                // nor the adapter has one; images load with the card's context.
                ImageLoader2.with(itemView.context)
                    .load(keywordVO.picUrl)
                    .overrideSize(44.dpToPx(), 44.dpToPx())
                    .into(searchImg)
                // The listener captures position at bind time; a later rebind replaces it.
                root.setOnClickListener {
                    listener.onEventNotify(
                        "onClick",
                        itemView,
                        position,
                        5,
                        keywordVO,
                        position + 1
                    )
                    statistics.clickSuggestion(keywordVO, bindingAdapterPosition, type)
                }
            }
            // Fires on every onBindViewHolder, so a row that scrolls out and back in is reported
            // again.
            statistics.showDirectKeyword(keywordVO, bindingAdapterPosition, type)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_try_search_list, parent, false)
            )
        }

        override fun getItemCount() = suggestTermList.size
    }

    /**
     * Nested rather than inner, since it needs nothing from the card holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemTrySearchListBinding.bind(itemView)
    }
}
