/*
 * Shows an activity card image in a list, clipped to rounded corners. bind keeps the card and
 * reports its exposure. A click opens the card's scheme URL through SchemeRouter and then reports
 * the click, both using whatever card was last bound. All clip settings are applied once when the
 * holder is created, so rebinding does not repeat them.
 */
package com.netease.yanxuan.module.search.viewholder

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.runtime.internal.StabilityInferred
import com.github.alveren.inject.viewholder.Inflate
import com.github.alveren.inject.viewholder.ViewHolderInject
import com.github.alveren.registry.BinderViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemSearchActivityCardBinding
import com.netease.talnolor.httptask.search.ActivityCardVO
import router.SchemeRouter
import app.search.track.SearchTracker

@StabilityInferred(parameters = 0)
class ActivityCardViewHolder @ViewHolderInject constructor(
    @Inflate(R.layout.item_search_activity_card) itemView: View, private val statistics: SearchTracker
) : BinderViewHolder<ActivityCardVO>(itemView) {

    private val binding = ItemSearchActivityCardBinding.bind(itemView)
    private var data: ActivityCardVO? = null

    init {
        itemView.outlineProvider = OUTLINE_PROVIDER
        itemView.clipToOutline = true
        itemView.setOnClickListener {
            val schemeUrl =
                data?.schemeUrl.takeIf { !it.isNullOrBlank() } ?: return@setOnClickListener
            SchemeRouter.route(itemView.context, schemeUrl)
            // Tracking runs only after routing has been started, so clicks that are ignored are
            // never counted.
            statistics.clickActivity(data)
        }
    }

    override fun bind(data: ActivityCardVO) {
        // Stored for the click listener, which reads the most recently bound card.
        this.data = data
        binding.root.setImageURI(data.picUrl)
        // Runs on every bind, so a recycled holder that is bound again reports the card again.
        statistics.showActivityCard(data)
    }

    companion object {
        // Clips the card to rounded corners
        private val OUTLINE_PROVIDER = object : ViewOutlineProvider() {
            // Recomputed each time the outline is requested, so the rounded rect follows the
            // view's current size. The radius is the size_2dp dimension.
            override fun getOutline(view: View, outline: Outline) {
                val leftMargin = 0
                val topMargin = 0
                val width = view.width
                val height = view.height
                val cornerRadius: Float =
                    view.resources.getDimension(R.dimen.size_2dp)
                outline.setRoundRect(
                    leftMargin, topMargin, width, height, cornerRadius
                )
            }
        }
    }

}
