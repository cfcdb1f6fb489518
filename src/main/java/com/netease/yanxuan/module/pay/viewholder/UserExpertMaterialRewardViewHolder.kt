/*
 * Shows the material-incentive banner in a pay-page list: refresh loads the incentive picture and
 * wires a click that opens a guide dialog and records a click event. Every refresh records a show
 * event. The binding is created in inflate, and refresh depends on it being there. The layout
 * comes from the nested Params provider named in the annotation.
 */
package com.netease.yanxuan.module.pay.viewholder

import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemUserExpertMaterialRewardBinding
import com.netease.yanxuan.httptask.orderform.UserExpertReportVO
import com.netease.yanxuan.module.orderform.activity.ExpertExperienceGuideContentDialog
import com.netease.talnolor.module.pay.viewholder.item.UserExpertMaterialRewardViewHolderItem
import app.imagepipeline.ImageLoader2
import app.track.order.OrderCommentTracker

@ViewHolderParams(params = UserExpertMaterialRewardViewHolder.Params::class)
class UserExpertMaterialRewardViewHolder(view: View?, context: Context?, recyclerView: RecyclerView?) : TRecycleViewHolder<UserExpertReportVO>(view, context, recyclerView) {
    /**
     * Assigned in inflate; refresh reads it, so it throws if inflate has not run first.
     */
    lateinit var mBinding: ItemUserExpertMaterialRewardBinding

    /**
     * Casts to the concrete item type so it can read from and expertExperienceAbtExtra; any other
     * ItemModel throws ClassCastException.
     */
    override fun refresh(model: ItemModel<UserExpertReportVO>?) {
        model as UserExpertMaterialRewardViewHolderItem
        // With no materialIncentive, the image and click are cleared, but the show event
        // below still fires.
        model.dataModel.materialIncentive?.apply {
            ImageLoader2.with(context).load(this.picUrl).into(mBinding.picBg)
            mBinding.root.setOnClickListener {
                // Inside apply, this is the materialIncentive, so schemeUrl and picUrl come from
                // it, while the tracking values come from the model.
                openExpertExperienceDetail(this.schemeUrl, model.from, model.expertExperienceAbtExtra, model.dataModel.incentiveType)
            }
        } ?: run {
            mBinding.picBg.setImageDrawable(null)
            mBinding.root.setOnClickListener(null)
        }
        OrderCommentTracker.showTopBanner(model.dataModel.incentiveType, model.from, model.expertExperienceAbtExtra)
    }

    override fun inflate() {
        mBinding = ItemUserExpertMaterialRewardBinding.bind(itemView)
    }

    /**
     * Opens the guide dialog on the scheme URL and then reports the click with the same values
     * used for the show event.
     */
    private fun openExpertExperienceDetail(incentiveUrl: String, from: Int, extra: JSONObject?, incentiveType: Int) {
        ExpertExperienceGuideContentDialog.create(context, incentiveUrl).loadImage()
        OrderCommentTracker.clickTopBanner(incentiveType, from, extra)
    }

    /**
     * Supplies the layout resource inflated for this view holder.
     */
    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_user_expert_material_reward
        }
    }
}
