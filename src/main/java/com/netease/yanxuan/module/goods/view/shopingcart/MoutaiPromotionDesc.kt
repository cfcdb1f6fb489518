/*
 * Shows a promotion description bar when the goods detail model carries a preemption description,
 * and hides it otherwise. When shown, the bar takes its title and button text from that
 * description, and tapping anywhere on it opens the description's url. The binding is created in
 * onFinishInflate, so renderUi must only run after inflation has finished.
 */
package com.netease.yanxuan.module.goods.view.shopingcart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.netease.yanxuan.databinding.ViewGoodsDetailMoutaiPromotionDescBinding
import com.netease.yanxuan.module.goods.model.DataModel
import com.netease.yanxuan.module.goods.model.DataObserver
import router.SchemeRouter

/**
 * <p>
 *     茅台抢购说明栏
 * </p>
 */
class MoutaiPromotionDesc @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs), DataObserver {
    /**
     * View绑定对象
     */
    private lateinit var binding: ViewGoodsDetailMoutaiPromotionDescBinding


    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding attaches to children that are already inflated, so it can only be made here;
        // calling renderUi earlier would hit the uninitialized lateinit binding.
        binding = ViewGoodsDetailMoutaiPromotionDescBinding.bind(this)
    }

    override fun update(dataModel: DataModel?, action: DataModel.Action?) {
    }

    override fun renderUi(dataModel: DataModel) {
        val descVO = dataModel.detailModel?.moutaiOperationBar?.preemptionDesc
        if (descVO == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            binding.moutaiPromotionDescTitle.text = descVO.title
            binding.moutaiPromotionDescButton.text = descVO.button
            // The listener is set on the whole bar and replaced on each render, so it always opens
            // the latest descVO.
            setOnClickListener {
                // A null or blank url makes the tap do nothing.
                if (!descVO.url.isNullOrBlank()) {
                    SchemeRouter.open(context, descVO.url)
                }
            }
        }
    }

}
