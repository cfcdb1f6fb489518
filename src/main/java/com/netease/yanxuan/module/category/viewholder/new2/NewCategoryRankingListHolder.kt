/*
 * Binds a recommendation module into a rounded card that shows its name, an optional "more" link
 * and up to three goods tiles. The framework calls inflate first to create the binding, then calls
 * refresh for each item. Refresh keeps the last bound model, so rebinding an equal model does
 * nothing. On a real change the goods tiles are rebuilt from scratch, sized from the screen width
 * and separated by 10dp gaps.
 */
package com.netease.yanxuan.module.category.viewholder.new2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import common.adapter.ItemModel
import app.home.widget.RoundRectDrawable
import router.SchemeRouter
import app.util.ResourceUtil
import util.ScreenUtils2
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemNewCategorySeriesLayoutBinding
import com.netease.talnolor.httptask.category.CategoryRcmdModuleVO
import com.netease.yanxuan.module.category.view.CategoryGoodsView
import com.netease.yanxuan.module.category.viewholder.CategoryRadiusUtil

class NewCategoryRankingListHolder(itemView: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<CategoryRcmdModuleVO>(itemView, context, recyclerView) {

    private lateinit var binding: ItemNewCategorySeriesLayoutBinding

    /**
     * Each goods tile's width is the screen width less 60dp, split three ways. For example, a
     * 1080px screen where 60dp is 180px gives (1080 - 180) / 3 = 300px.
     */
    private val IMG_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_60dp)) / 3
    private val MARGIN = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp)
    private lateinit var model: CategoryRcmdModuleVO

    class Param : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId() = R.layout.item_new_category_series_layout
    }

    override fun refresh(item: ItemModel<CategoryRcmdModuleVO>) {
        // on the first bind there is no previous model to compare with
        if (::model.isInitialized && model == item.dataModel) {
            return
        }
        model = item.dataModel
        (binding.seriesLayout.layoutParams as RelativeLayout.LayoutParams).apply {
            rightMargin = MARGIN
            leftMargin = MARGIN
            binding.seriesLayout.layoutParams = this
        }
        binding.seriesLayout.background = RoundRectDrawable(CategoryRadiusUtil.RADIUS_8_DP)
        binding.seriesName.text = model.name
        // The link shows only when moreText exists and has a non-empty title. Otherwise it is
        // hidden, so a recycled view does not keep an earlier module's link.
        if (model.moreText != null && model.moreText.title.isNotEmpty()) {
            binding.seriesMore.visibility = View.VISIBLE
            binding.seriesMore.text = model.moreText.title
            binding.seriesMore.setOnClickListener {
                // The lambda reads the model property when the click happens, so it opens the
                // scheme of whatever model is bound at that moment.
                SchemeRouter.openScheme(context, model.moreText.schemeUrl)
            }
        } else {
            binding.seriesMore.visibility = View.GONE
        }
        // Clearing first keeps tiles from a previously bound module from piling up.
        binding.seriesGoodsLayout.removeAllViews()
        if (!model.itemList.isNullOrEmpty()) {
            for (i in 0 until model.itemList.size) {
                // Returning ends refresh entirely, so only the first three goods are shown. Any
                // step added after the loop would be skipped whenever a fourth item exists.
                if (i >= 3) {
                    return
                }
                val vo = model.itemList[i]
                val view = CategoryGoodsView(context)
                view.setListener(listener)
                view.setType(CategoryGoodsView.Type.HOT_DEALS)
                view.setShowGoodsTags(true)
                // Sequence numbers are 1-based, so the first tile gets 1.
                view.setSequence(i + 1)
                view.setModuleSequence(1)
                view.bind(vo, IMG_SIZE)
                binding.seriesGoodsLayout.addView(view)
                // Only the tiles after the first get a 10dp left margin, which gives gaps between
                // tiles but none before the first one.
                if (i > 0) {
                    (view.layoutParams as LinearLayout.LayoutParams).apply {
                        this.leftMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp)
                        view.layoutParams = this
                    }
                }
            }
        }
    }

    override fun inflate() {
        // This must run before refresh, because refresh uses the lateinit binding.
        binding = ItemNewCategorySeriesLayoutBinding.bind(view)
    }

}
