/*
 * Shows a commodity banner built from XML; onFinishInflate binds the child views and links the
 * banner to its anchors container, so bindDataModel works only after inflation.
 */
package com.netease.yanxuan.privacycheck

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.netease.yanxuan.databinding.ViewTouristModeCommodityBannerBinding
import com.netease.yanxuan.module.goods.model.DataModel

class TouristModeCommodityBannerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    lateinit var viewBinding: ViewTouristModeCommodityBannerBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding this view itself finds the children inflated into it.
        viewBinding = ViewTouristModeCommodityBannerBinding.bind(this)
        viewBinding.banner.root.setupWithAnchorsView(viewBinding.bannerAnchorsContainer)
    }

    fun bindDataModel(dataModel: DataModel) {
        viewBinding.banner.root.bindDataModel(dataModel, false)
    }
}
