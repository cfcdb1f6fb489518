/*
 * Renders the "NewUserGoods" tangram cell: a goods image, a background image and a title.
 * onAsyncViewCreated makes the binding from the asynchronously inflated layout, and
 * onBindModelData fills it from the model's yxData. Until the binding exists, a bind only stores
 * the module. A tap on the root passes the module's component id, user group, scheme URL and
 * tracking extra to NewUserModuleClickProcessor, which checks the component before routing.
 */
package com.netease.yanxuan.tangram.templates.customviews.newuser

import android.content.Context
import android.view.View
import com.netease.yanxuan.R
import app.scm.ScmTracker
import app.imagepipeline.ImageLoader2
import app.common.text.ComplexTextHelper
import com.netease.yanxuan.databinding.ItemTangramNewUserGoodsBinding
import com.netease.talnolor.httptask.home.IndexNewUserGoodsModelVO
import com.netease.talnolor.tangram.ext.TangramCellParam
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView
import com.netease.yanxuan.tangram.templates.customviews.guesslike.GuessLikeDimens

@TangramCellParam("NewUserGoods")
class TangramHomeNewUsersGoodsHolder(context: Context) : AsyncInflateModelView<TangramNewUserGoodsViewModel>(context) {

    /**
     * Latest bound data; assigned even when the binding is still null.
     */
    private var module: IndexNewUserGoodsModelVO? = null
    private var binding: ItemTangramNewUserGoodsBinding? = null

    /**
     * Replaces the root's listener on each bind with one holding the newly bound module.
     */
    private fun bindGoodsClick(binding: ItemTangramNewUserGoodsBinding, module: IndexNewUserGoodsModelVO, view: View) {
        binding.root.setOnClickListener { view -> onGoodsClick(module, view) }
    }

    private fun onGoodsClick(module: IndexNewUserGoodsModelVO, view: View) {
        NewUserModuleClickProcessor.onClick(context, module.componentId, module.userGroup, module.schemeUrl, module.nesScmExtra)
    }

    override fun onBindModelData(model: TangramNewUserGoodsViewModel?) {
        // A null model or yxData returns early and leaves the earlier content in place.
        model?.yxData ?: return
        module = model.yxData
        module?.let {
            val binding = binding
            binding ?: return
            // The goods picture comes from the nested item; the background comes from the module
            // itself.
            ImageLoader2.with(context).load(it.item.picUrl).into(binding.ivGoods)
            ImageLoader2.with(context).load(it.picUrl).into(binding.vBackGround)
            binding.tvTitle.text = ComplexTextHelper.buildTextWithClick(it.title, null)
            bindGoodsClick(binding, it, binding.root)
            // Exposure tracking is sent on every bind that reaches this point.
            ScmTracker.trackScmEvent(it.nesScmExtra, true)
        }
    }

    /**
     * The coupon holder uses indicatorStep instead.
     */
    override fun getMinHeightPx(): Int {
        return GuessLikeDimens.slideStep
    }

    override fun layoutId(): Int {
        return R.layout.item_tangram_new_user_goods
    }

    /**
     * If the view is null, binding stays null and binds change no views.
     */
    override fun onAsyncViewCreated(view: View?) {
        binding = view?.let { ItemTangramNewUserGoodsBinding.bind(it) }
    }
}
