/*
 * Builds one clickable item view per EndorsementVO inside the binding's container. binding is set
 * in onFinishInflate, so bindEndorsements works only on a view inflated from XML.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import app.tracking2.DetailEventTracker
import com.netease.yanxuan.databinding.ViewGoodsDetailEndorsementContainerBinding
import com.netease.talnolor.httptask.goods.EndorsementVO
import com.netease.yanxuan.module.goods.model.DataModel

class EndorsementsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    lateinit var binding: ViewGoodsDetailEndorsementContainerBinding
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewGoodsDetailEndorsementContainerBinding.bind(this)
    }

    fun bindEndorsements(goodsId: Long, endorsements: List<EndorsementVO>, actionSink: (DataModel.Action) -> Unit) {
        // Clearing first makes repeated binds replace the items instead of appending duplicates.
        binding.endorsementContainer.removeAllViews()
        endorsements.forEach { vo ->
            val view = GoodsDetailEndorsementItemView(context)
            view.bindEndorsement(vo)
            // A click sends action 27 with the item's url to actionSink, then logs the click with
            // the item's title and subtitle.
            view.setOnClickListener {
                actionSink(DataModel.Action(27, vo.url))
                DetailEventTracker.clickIpEndorsement(goodsId, vo.title, vo.subtitle)
            }
            // The show event is logged for each item on every call, not only the first time it
            // appears.
            DetailEventTracker.showIpEndorsement(goodsId, vo.title, vo.subtitle)
            binding.endorsementContainer.addView(view)
        }
    }
}
