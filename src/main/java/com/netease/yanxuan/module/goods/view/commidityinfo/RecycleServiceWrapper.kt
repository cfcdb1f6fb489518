/*
 * Fills the recycle-service area of a goods detail page from DataModel actions; renderUi does
 * nothing. On action type 22 it clears the container and inflates one row for each item that has
 * an extraServiceEntry. Each row shows the entry's title and content, and tapping it opens the
 * entry's scheme URL.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.view.LayoutInflater
import android.view.View
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewGoodsDetailRecycleServiceBinding
import com.netease.yanxuan.databinding.ViewGoodsDetailRecycleServiceItemBinding
import com.netease.yanxuan.module.goods.model.DataModel
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO
import router.SchemeRouter

class RecycleServiceWrapper(base: View) : BaseGooDetailModuleViewWrapper<View>(base) {

    private var binding: ViewGoodsDetailRecycleServiceBinding =
        ViewGoodsDetailRecycleServiceBinding.bind(base.findViewById(R.id.serviceContainer))

    override fun update(model: DataModel, action: DataModel.Action) {
        when (action.type) {
            // 回收服务列表
            22 -> {
                // Clearing first stops repeated actions from stacking duplicate rows.
                binding.root.removeAllViews()
                (action.data as ArrayList<*>).forEach {
                    // action.data must be a list of ExtraServiceItemVO. Items without an entry are
                    // skipped, and the loop goes on.
                    val extraServiceEntry = (it as ExtraServiceItemVO).extraServiceEntry ?: return@forEach
                    val recycleBinding = ViewGoodsDetailRecycleServiceItemBinding.inflate(LayoutInflater.from(context))
                    recycleBinding.recycleTitle.text = extraServiceEntry.title
                    recycleBinding.recycleDesc.text = extraServiceEntry.content
                    recycleBinding.root.setOnClickListener {
                        SchemeRouter.open(context, extraServiceEntry.schemeUrl)
                    }
                    binding.root.addView(recycleBinding.root)
                }
            }
        }
    }

    /**
     * Empty, because this view changes only through update.
     */
    override fun renderUi(model: DataModel) {
    }
}
