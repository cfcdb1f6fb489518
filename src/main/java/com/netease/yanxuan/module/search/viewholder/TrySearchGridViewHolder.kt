/*
 * Search card that shows a title and a two-column grid of suggested keywords. Each bind builds a
 * fresh inner adapter over the card's term list and captures the card type and this holder's
 * position at that moment. Inner cells report exposure when bound, and on click they notify the
 * outer EventNotifier and report the click through the shared SearchTracker.
 */
package com.netease.yanxuan.module.search.viewholder

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.github.alveren.inject.viewholder.Inflate
import com.github.alveren.inject.viewholder.ViewHolderInject
import com.github.alveren.registry.BinderViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.common.view.expandableheightgridview.GridLayoutItemDecoration
import com.netease.yanxuan.databinding.ViewTrySearchGridLayoutBinding
import com.netease.talnolor.httptask.search.KeywordVO
import com.netease.talnolor.httptask.search.SearchCardDataVO
import events.EventNotifier
import app.view.ext.dpToPx
import app.search.track.SearchTracker
import app.util.ResourceUtil

@StabilityInferred(parameters = 0)
class TrySearchGridViewHolder @ViewHolderInject constructor(
    @Inflate(R.layout.view_try_search_grid_layout) itemView: View,
    private val statistics: SearchTracker,
    private val listener: EventNotifier
) : BinderViewHolder<SearchCardDataVO>(itemView) {

    private val binding = ViewTrySearchGridLayoutBinding.bind(itemView)

    override fun bind(item: SearchCardDataVO?) {
        binding.tvTitle.text = item?.suggestTermCard?.title
        // The decoration count doubles as an "already set up" flag, so the spacing decoration is not
        // stacked on each rebind.
        if (binding.rvTrySearch.itemDecorationCount == 0) {
            binding.rvTrySearch.addItemDecoration(
                GridLayoutItemDecoration(
                    2,
                    10.dpToPx(),
                    10.dpToPx()
                )
            )
        }
        // If the item, its card or its term list is null, the adapter becomes null and the grid is
        // cleared. Otherwise a new adapter replaces the previous one.
        binding.rvTrySearch.adapter = item?.suggestTermCard?.suggestTermList?.let {
            Adapter(
                it,
                item.type,
                bindingAdapterPosition
            )
        }
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Inner, so cells can reach the outer holder's listener, tracker and itemView. Its
     * bindingAdapterPosition is the outer position at bind time and hides the outer property.
     */
    inner class Adapter(
        val suggestTermList: List<KeywordVO>,
        val type: Int,
        val bindingAdapterPosition: Int
    ) : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Cells are plain TextViews made in code: full width, 51dp tall, centered 12dp text on
            // a white background with 2dp rounded corners.
            val textView = TextView(parent.context)
            textView.background = GradientDrawable().apply {
                setColor(ResourceUtil.getColor2(R.color.white))
                cornerRadius = ResourceUtil.getDimension2(R.dimen.size_2dp)
            }
            textView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 51.dpToPx())
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension2(R.dimen.size_12dp))
            textView.setTextColor(ResourceUtil.getColor2(R.color.gray_33))
            return ViewHolder(textView)
        }

        override fun getItemCount(): Int {
            return suggestTermList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val keywordVO = suggestTermList[position]
            // This cast holds because onCreateViewHolder only ever creates TextViews.
            with(holder.itemView as TextView) {
                text = keywordVO.keyword
                setOnClickListener {
                    // Passes the outer card view, the 0-based cell position, the constant 5, the
                    // keyword and the 1-based position, so the cell at index 2 sends 2 and 3.
                    listener.onEventNotify(
                        "onClick",
                        this@TrySearchGridViewHolder.itemView,
                        position,
                        5,
                        keywordVO,
                        position + 1
                    )
                    statistics.clickSuggestion(keywordVO, bindingAdapterPosition, type)
                }
                // Reported each time a cell is bound, so scrolling or rebinding the grid reports
                // the keyword again.
                statistics.showDirectKeyword(keywordVO, bindingAdapterPosition, type)
            }

        }

    }

}
