/*
 * Renders the pay-complete module from one PayCompleteModel as two sections, a membership welfare
 * grid and a list of milk card coupons, which refresh draws in that order. Each render call shows
 * or hides only its own container, so either section can appear without the other. The welfare
 * data is kept in a field so the shared onClick handler routes with the data from the latest
 * refresh. The coupon list is fed through a holder-class map filled in inflate and an item list
 * rebuilt on every refresh.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemProMemberModuleItemBinding
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel
import com.netease.talnolor.httptask.orderpay.paycomplete.SpmcOrderWelfareVO
import com.netease.yanxuan.module.pay.adapter.RecyclerViewAdapterForKotlin
import com.netease.yanxuan.module.pay.viewholder.adapter.SpmcWelfareHolderAdapter
import com.netease.talnolor.module.pay.viewholder.item.MilkCardViewHolderItem
import com.netease.yanxuan.module.pay.viewholder.item.OMSpaceHolderItem
import com.netease.yanxuan.tangram.templates.customviews.solnelor.SimpleItemDecoration
import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import util.ScreenUtils2
import app.util.ResourceUtil
import app.dialog.DialogUtil
import app.tracking3.OrderTracker
import router.SchemeRouter

/**
 * 会员福利与牛奶卡模块
 */
@ViewHolderParams(params = MilkCardModuleViewHolder.Params::class)
class MilkCardModuleViewHolder(itemView: View?, context: Context?, recyclerView: RecyclerView?) :
    TRecycleViewHolder<PayCompleteModel?>(itemView, context, recyclerView), View.OnClickListener {

    lateinit var mBinding: ItemProMemberModuleItemBinding
    /**
     * Welfare data from the latest refresh, which onClick reads later; null when the model carried
     * none.
     */
    private var mSpmcOrderWelfareVO: SpmcOrderWelfareVO? = null
    /**
     * A single decoration instance is kept so renderSpmc can remove it before adding it again,
     * which stops repeated refreshes from stacking the spacing.
     */
    var mSpmcWelfareDecoration: RecyclerView.ItemDecoration =
        SimpleItemDecoration(ScreenUtils2.dp2px(12.5f))

    //以下为牛奶码
    var viewHolder: SparseArray<Any> = SparseArray()
    /**
     * Backing list for the coupon adapter; renderMilkCard clears and refills it in place on each
     * refresh.
     */
    var adapterItem: MutableList<Any> = mutableListOf()

    private fun renderMilkCard(model: ItemModel<PayCompleteModel?>?) {
        val milkCardVO = model?.dataModel?.payCompleteMilkCardVO
        // The section is hidden when the coupon list is null or empty; a null VO also ends up here
        // through the safe call.
        if (milkCardVO?.milkCardCouponList == null || milkCardVO.milkCardCouponList.isNullOrEmpty()) {
            mBinding.milkCardContainer.visibility = View.GONE
        } else {
            mBinding.milkCardContainer.visibility = View.VISIBLE
            mBinding.milkTvProTitle.text = milkCardVO.title
            mBinding.milkTvOpenUrl.text = "活动规则"
            // The rules dialog has only the cancel button, and touches outside it do not close it.
            mBinding.milkTvOpenUrl.setOnClickListener {
                DialogUtil.createCenteredTitleBuilder(context)
                    .setTitle("活动规则")
                    .setContent(milkCardVO.milkCardRule)
                    .withCancelText(ResourceUtil.getString(R.string.confirm))
                    .setHideConfirm(true)
                    .setCanceledOnTouchOutside(false)
                    .buildAndShow()
                OrderTracker.clickProMilkRule()
            }

            // A new adapter is built on every refresh but shares the holder map and the item list,
            // so inflate must already have filled the map.
            val adapter = RecyclerViewAdapterForKotlin(
                context,
                viewHolder,
                adapterItem
            )
            mBinding.milkRvGoodsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mBinding.milkRvGoodsList.adapter = adapter
            adapterItem.clear()
            val list = milkCardVO.milkCardCouponList!!

            // Each coupon adds a coupon row and then a 5dp spacer row, so three coupons give six
            // rows and the last row is a spacer.
            for (coupon in list) {
                (adapterItem as ArrayList<Any>).add(MilkCardViewHolderItem(coupon))
                (adapterItem as ArrayList<Any>).add(OMSpaceHolderItem(ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp),1))
            }
            adapter.notifyDataSetChanged()
            // The show event is gated by shouldIgnoreShow and followed by markShowInvoked on the
            // same VO, so the once-only state belongs to the data and not to this recycled holder.
            if (!milkCardVO.shouldIgnoreShow()) {
                OrderTracker.showProMilk()
                milkCardVO.markShowInvoked()
            }
        }
    }


    private fun renderSpmc(model: ItemModel<PayCompleteModel?>?) {

        mSpmcOrderWelfareVO = model?.dataModel?.spmcWelfareVO
        if (mSpmcOrderWelfareVO == null || !mSpmcOrderWelfareVO!!.showModule) {
            mBinding.proMemberUpgrade.visibility = View.GONE
        } else {
            mBinding.proMemberUpgrade.visibility = View.VISIBLE
            mBinding.tvProTitle.text = mSpmcOrderWelfareVO!!.title
            // If the link text or the scheme URL is missing, the link label is hidden and the
            // whole-module click is removed. Content and grid clicks stay wired, and onClick still
            // routes them when only linkDesc is missing.
            if (TextUtils.isEmpty(mSpmcOrderWelfareVO!!.linkDesc) || TextUtils.isEmpty(mSpmcOrderWelfareVO!!.schemeUrl)) {
                mBinding.tvOpenUrl.visibility = View.GONE
                mBinding.proMemberUpgrade.setOnClickListener(null)
                mBinding.flProContent.setOnClickListener(this)
                mBinding.rvGoodsList.setOnClickListener(this)
            } else {
                mBinding.tvOpenUrl.visibility = View.VISIBLE
                mBinding.tvOpenUrl.text = mSpmcOrderWelfareVO!!.linkDesc
                mBinding.proMemberUpgrade.setOnClickListener(this)
                mBinding.flProContent.setOnClickListener(this)
                mBinding.rvGoodsList.setOnClickListener(this)
            }

            // A four-column grid, matching the span count given to the adapter; this holder is
            // also passed to the adapter as its click listener.
            mBinding.rvGoodsList.layoutManager = GridLayoutManager(context, 4)
            mBinding.rvGoodsList.removeItemDecoration(mSpmcWelfareDecoration)
            mBinding.rvGoodsList.addItemDecoration(mSpmcWelfareDecoration)
            val adapter = SpmcWelfareHolderAdapter(
                context, mSpmcOrderWelfareVO!!.itemVOList, 4, this
            )
            adapter.setShowOriginalPrice(true)
            mBinding.rvGoodsList.adapter = adapter

            // hasShown is set on the VO right after the event is sent, so the event fires once per
            // data object across rebinds.
            if (!mSpmcOrderWelfareVO!!.hasShown) {
                OrderTracker.showProFreeItem(mSpmcOrderWelfareVO!!.extra)
                mSpmcOrderWelfareVO!!.hasShown = true
            }
        }
    }

    override fun inflate() {
        mBinding = ItemProMemberModuleItemBinding.bind(itemView)
        // Registers the coupon and spacer holder classes under keys 122 and 120 in the map that
        // every coupon adapter receives.
        viewHolder.put(122, MilkCardViewHolder::class.java)
        viewHolder.put(120, OMSpaceViewHolder::class.java)
    }

    /**
     * It routes to the welfare scheme URL and records the click only when welfare data exists and
     * that URL is non-empty.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.pro_member_upgrade,
            R.id.rv_goods_list,
            R.id.pay_complete_pro_holder -> {
                if (mSpmcOrderWelfareVO != null && !TextUtils.isEmpty(mSpmcOrderWelfareVO!!.schemeUrl)) {
                    SchemeRouter.route(context, mSpmcOrderWelfareVO!!.schemeUrl)
                    OrderTracker.clickProFreeItem(mSpmcOrderWelfareVO!!.extra)
                }
            }
        }
    }

    override fun refresh(model: ItemModel<PayCompleteModel?>?) {
        renderSpmc(model)
        renderMilkCard(model)
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_pro_member_module_item
        }
    }
}
