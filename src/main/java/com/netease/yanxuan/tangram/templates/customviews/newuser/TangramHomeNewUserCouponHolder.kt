/*
 * Renders the "NewUserCoupon" tangram cell, a coupon card with amount, prefix, name and background
 * image. The layout inflates asynchronously: onAsyncViewCreated makes the view binding, and
 * onBindModelData fills it from the model's yxData. If binding is still null, onBindModelData
 * keeps the module and leaves the views alone. A tap passes the module's id, user group, scheme
 * URL and tracking extra to NewUserModuleClickProcessor.
 */
package com.netease.yanxuan.tangram.templates.customviews.newuser

import android.content.Context
import android.view.View
import com.netease.yanxuan.R
import app.scm.ScmTracker
import app.imagepipeline.ImageLoader2
import app.common.text.ComplexTextHelper
import com.netease.yanxuan.databinding.ItemTangramNewUserCouponBinding
import com.netease.talnolor.httptask.home.IndexNewUserCouponModelVO
import com.netease.talnolor.tangram.ext.TangramCellParam
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView
import com.netease.yanxuan.tangram.templates.customviews.guesslike.GuessLikeDimens

@TangramCellParam("NewUserCoupon")
class TangramHomeNewUserCouponHolder(context: Context) : AsyncInflateModelView<TangramNewUserCouponViewModel>(context) {

    /**
     * Latest bound data, stored even when no binding exists yet.
     */
    private var module: IndexNewUserCouponModelVO? = null
    private var binding: ItemTangramNewUserCouponBinding? = null

    /**
     * Uses the module captured when the listener was set, not the current field.
     */
    private fun onCouponClick(module: IndexNewUserCouponModelVO, view: View) {
        NewUserModuleClickProcessor.onClick(context, module.componentId, module.userGroup, module.schemeUrl, module.nesScmExtra)
    }

    override fun onBindModelData(model: TangramNewUserCouponViewModel?) {
        // A null model or yxData returns early and keeps the earlier content and listener.
        model?.yxData ?: return
        module = model.yxData
        module?.let {
            val binding = binding
            binding ?: return
            // Each text goes through ComplexTextHelper with no click handler.
            binding.tvAmount.text = ComplexTextHelper.buildTextWithClick(it.title, null)
            binding.tvName.text = ComplexTextHelper.buildTextWithClick(it.subTitle, null)
            binding.tvAmountPrefix.text = ComplexTextHelper.buildTextWithClick(it.titlePrefix, null)
            ImageLoader2.with(context).load(it.picUrl).into(binding.vBackGround)
            binding.root.setOnClickListener { view -> onCouponClick(it, view) }
            // Exposure is tracked on every bind, so rebinding the same data tracks it again.
            ScmTracker.trackScmEvent(it.nesScmExtra, true)
        }
    }

    /**
     * The goods holder uses slideStep instead.
     */
    override fun getMinHeightPx(): Int {
        return GuessLikeDimens.indicatorStep
    }

    override fun layoutId(): Int {
        return R.layout.item_tangram_new_user_coupon
    }

    /**
     * A null view leaves binding null, so later binds draw nothing.
     */
    override fun onAsyncViewCreated(view: View?) {
        binding = view?.let { ItemTangramNewUserCouponBinding.bind(it) }
    }
}
