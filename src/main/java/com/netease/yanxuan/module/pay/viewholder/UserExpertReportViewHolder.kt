/*
 * Shows the expert-report incentive banner with one of two looks: a full picture banner when
 * picBannerUrl is set, otherwise a text banner with incentive text, a description and an action
 * button. Both looks share one click listener that opens either a guide dialog or a scheme route
 * and then records a click. refresh always records a show event, even when spiritIncentive is null
 * and the views are left untouched. The binding comes from inflate, which must run before refresh.
 */
package com.netease.yanxuan.module.pay.viewholder

import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemContentUpgradeBinding
import com.netease.yanxuan.httptask.orderform.UserExpertReportVO
import com.netease.yanxuan.module.orderform.activity.ExpertExperienceGuideContentDialog
import com.netease.talnolor.module.pay.viewholder.item.UserExpertReportViewHolderItem
import app.imagepipeline.ImageLoader2
import router.SchemeRouter
import app.common.text.ComplexTextHelper
import app.track.order.OrderCommentTracker

/**
 * 达人报告激励横幅
 */
@ViewHolderParams(params = UserExpertReportViewHolder.Params::class)
class UserExpertReportViewHolder(view: View?, context: Context?, recyclerView: RecyclerView?) : TRecycleViewHolder<UserExpertReportVO>(view, context, recyclerView) {
    /**
     * Set in inflate from itemView; lateinit, so refresh needs inflate to have run.
     */
    lateinit var binding: ItemContentUpgradeBinding
    /**
     * Layout provider named in the ViewHolderParams annotation.
     */
    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_content_upgrade
        }
    }

    override fun refresh(model: ItemModel<UserExpertReportVO>?) {
        model as UserExpertReportViewHolderItem

        // Built once per refresh and reused by the picture banner and the action button, so both
        // take the same route.
        val onClickListener = View.OnClickListener {
            model.dataModel.spiritIncentive?.apply {
                // A null or empty actionBtnSchemeUrl makes the click do nothing, with no
                // navigation and no tracking.
                if (actionBtnSchemeUrl?.isNotEmpty() == true) {
                    // Example: from=2 with jumpNewPage null or false opens the dialog; from=0, or
                    // jumpNewPage true, opens the URL through SchemeRouter instead.
                    if (model.from != 0 && jumpNewPage != true){
                        ExpertExperienceGuideContentDialog.create(context,model.dataModel.spiritIncentive!!.actionBtnSchemeUrl).loadImage()
                    }else{
                        SchemeRouter.open(context, model.dataModel.spiritIncentive!!.actionBtnSchemeUrl)
                    }
                    OrderCommentTracker.clickTopBanner(model.dataModel.incentiveType, model.from, model.expertExperienceAbtExtra)
                }
            }
        }

        // With no spiritIncentive, visibility and listeners keep whatever the recycled view last
        // had.
        model.dataModel.spiritIncentive?.apply {
            // The picture form hides normalBanner and attaches the listener to the image only.
            if (picBannerUrl.isNotEmpty()) {
                binding.materialImg.visibility = View.VISIBLE
                binding.normalBanner.visibility = View.GONE
                binding.materialImg.setOnClickListener(onClickListener)
                ImageLoader2.with(context).scaleType(ImageView.ScaleType.FIT_XY).load(picBannerUrl).into(binding.materialImg)
            } else {
                // The text form shows the banner rows and hides the picture; the click goes on the
                // action button rather than the whole banner.
                binding.normalBanner.visibility = View.VISIBLE
                binding.incentive.visibility = View.VISIBLE
                binding.incentiveBottom.visibility = View.VISIBLE
                binding.materialImg.visibility = View.GONE

                binding.incentive.text = ComplexTextHelper.buildText(incentiveContents)
                binding.reDesc.text = redEnvelopeDesc
                binding.expertActionBtn.text = actionBtnName
                binding.expertActionBtn.setOnClickListener(onClickListener)
            }
        }
        // Fires on every refresh, including rebinds of the same row.
        OrderCommentTracker.showTopBanner(model.dataModel.incentiveType, model.from, model.expertExperienceAbtExtra)
    }

    override fun inflate() {
        binding = ItemContentUpgradeBinding.bind(itemView)
    }
}
