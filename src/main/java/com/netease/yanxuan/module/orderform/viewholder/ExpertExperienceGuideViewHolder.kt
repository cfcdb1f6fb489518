/*
 * Shows a sticky header row with a background image and a title for the expert experience guide;
 * tapping the row or its help area opens a content dialog for the guide's URL and tracks the
 * click. refresh binds the views on every call, loads the image and title, and wires both click
 * targets. drawSticky briefly writes another model's image and title into the same views, renders
 * them to a bitmap and restores the title, so it depends on refresh having set binding first.
 */
package com.netease.yanxuan.module.orderform.viewholder

import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TStickyRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemExpertExperienceGuideItemBinding
import com.netease.talnolor.httptask.comment.ProfileCommentModel
import com.netease.yanxuan.module.orderform.activity.ExpertExperienceGuideContentDialog
import app.imagepipeline.ImageLoader2
import app.track.order.OrderCommentTracker

@ViewHolderParams(params = ExpertExperienceGuideViewHolder.Params::class)
class ExpertExperienceGuideViewHolder : TStickyRecycleViewHolder<ProfileCommentModel> {

    constructor(itemView: View, context: Context, recyclerView: RecyclerView) : super(itemView, context, recyclerView)

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_expert_experience_guide_item
        }
    }

    /**
     * Assigned in refresh, not in inflate, so calling drawSticky before any refresh would hit an
     * uninitialized lateinit.
     */
    lateinit var binding: ItemExpertExperienceGuideItemBinding

    override fun inflate() {

    }

    override fun refresh(m: ItemModel<ProfileCommentModel>?) {
        binding = ItemExpertExperienceGuideItemBinding.bind(itemView)
        val data = m?.dataModel
        data?.let { vo ->
            ImageLoader2.with(context).load(vo.expertExperienceTitleUrl).into(binding.eeTitleBg)
            binding.eeTitle.text = vo.expertExperienceTitle
            binding.root.setOnClickListener {
                openExpertExperienceDetail(vo.expertExperienceContentUrl)
            }
            binding.helpLl.setOnClickListener {
                openExpertExperienceDetail(vo.expertExperienceContentUrl)
            }
        }
        // The flag is stored on the model, so the exposure is tracked once per data object however
        // often the row is rebound.
        if (data != null && !data.expertExperienceShowFlag) {
            OrderCommentTracker.showGuidance()
            data.expertExperienceShowFlag = true
        }
    }

    override fun drawSticky(m: ItemModel<ProfileCommentModel>?): Bitmap {
        val data = m?.dataModel
        // Saves this row's title so that capturing the sticky bitmap does not leave another
        // model's title on screen; the background image is not restored.
        val oText = binding.eeTitle.text.toString()
        ImageLoader2.with(context).load(data?.expertExperienceTitleUrl).into(binding.eeTitleBg)
        data?.let { binding.eeTitle.text = it.expertExperienceTitle }
        val b = drawViewToBitmap(view, 1)
        binding.eeTitle.text = oText
        return b
    }

    private fun openExpertExperienceDetail(url: String) {
        ExpertExperienceGuideContentDialog.create(context, url).loadImage()
        OrderCommentTracker.clickGuidance()
    }
}
