/*
 * Binds one gift or add-on cart entry (a CartItemFullGiftGoodVO wrapping a CartItemVO) into a
 * recycler row and routes its clicks. refresh caches the wrapper and its inner item, sends a
 * one-time exposure event through invokeShow, then fills the stock state, the name, price, spec
 * and image, and the divider. The binding-based helpers return early until inflate has set
 * mBinding. Clicks on the image, info area, container and add button all reach onClick, which
 * passes them through the inherited listener with the promotion id and the item.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder

import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemShoppingcartAddBuyChooseBinding
import com.netease.talnolor.http.UrlGenerator
import com.netease.yanxuan.httptask.shoppingcart.CartItemFullGiftGoodVO
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO
import com.netease.yanxuan.module.shoppingcart.viewholder.item.FullGiftGoodItem
import core.image.ImageLoader
import text.StringUtils2
import cart.tracking.PickPromTracker
import app.util.ResourceUtil

/**
 * The row layout comes from Params through the ViewHolderParams annotation, and the base holder is
 * typed to CartItemFullGiftGoodVO.
 */
@ViewHolderParams(params = AddBuyChooseGoodsViewHolder.Params::class)
class AddBuyChooseGoodsViewHolder(itemView: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<CartItemFullGiftGoodVO>(itemView, context, recyclerView), View.OnClickListener {
    /**
     * One tracker per holder, used for both the exposure event and the add-to-cart click event.
     */
    private val pickGiftStatistics = PickPromTracker()

    private var mBinding: ItemShoppingcartAddBuyChooseBinding? = null
    /**
     * Caches from the last refresh: onClick reads the wrapper and showOrHideDivideLine reads
     * mCartItemVO. mCartItemVO is overwritten even when the wrapper has no inner item.
     */
    private var mCartItemFullGiftGoodVO: CartItemFullGiftGoodVO? = null
    private var mCartItemVO: CartItemVO? = null

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_shoppingcart_add_buy_choose
        }
    }

    /**
     * Registers this holder as the click listener on four views, so every one of them ends up in
     * onClick.
     */
    override fun inflate() {
        mBinding = ItemShoppingcartAddBuyChooseBinding.bind(itemView)
        mBinding!!.commoditySnapshotIv.setOnClickListener(this)
        mBinding!!.commodityInfo.setOnClickListener(this)
        mBinding!!.commodityItemSnapshotContainer.setOnClickListener(this)
        mBinding!!.btAddToCart.setOnClickListener(this)
        // The retail price set in refreshGoodSpecs is drawn struck through, next to the actual
        // price.
        mBinding!!.commodityCanbuyPurchaseInfoPriceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    /**
     * Returns silently when no data has been bound yet or the wrapper has no inner item.
     */
    override fun onClick(v: View) {
        val fullCartVO = mCartItemFullGiftGoodVO ?: return
        val cartItemVO = fullCartVO.mCartItemVO ?: return
        // The add button always logs its click with a 1-based position. When stock is short (for
        // example sellVolume 1 and cnt 2), it returns before notifying the listener, so the add
        // does not go through. Other views forward their clicks with no stock check.
        if (v.id == R.id.btAddToCart) {
            pickGiftStatistics.clickPickPromAddCart(mCartItemFullGiftGoodVO!!.promId, cartItemVO.itemId, bindingAdapterPosition + 1, cartItemVO.extra)
            if (cartItemVO.sellVolume < cartItemVO.cnt) {
                return  // 不支持加购且点击加购按钮直接返回
            }
        }
        listener?.onEventNotify("onClick", v, bindingAdapterPosition, mCartItemFullGiftGoodVO?.promId, cartItemVO)
    }

    /**
     * Only FullGiftGoodItem models are handled. Any other model, or a null dataModel, leaves the
     * earlier cache and views as they were. A null inner item also skips every view update.
     */
    override fun refresh(model: ItemModel<CartItemFullGiftGoodVO>?) {
        if (model is FullGiftGoodItem) {
            val fullCartVO = model.dataModel ?: return
            mCartItemFullGiftGoodVO = model.dataModel
            val cartItemVO = fullCartVO.mCartItemVO
            mCartItemVO = cartItemVO
            if (cartItemVO != null) {
                invokeShow(cartItemVO, fullCartVO)
                refreshStockState(cartItemVO)
                refreshGoodSpecs(cartItemVO)
                showOrHideDivideLine()
            }
        }
    }

    /**
     * The item's own shouldIgnoreShow flag decides whether the exposure is sent. markShowInvoked
     * runs before the event, so a later rebind of the same item relies on that flag.
     */
    private fun invokeShow(cartItemVO: CartItemVO, fullCartVO: CartItemFullGiftGoodVO) {
        if (cartItemVO.shouldIgnoreShow()) {
            return
        }
        cartItemVO.markShowInvoked()
        pickGiftStatistics.showDefaultPickPromItem(fullCartVO.promId, cartItemVO.itemId, bindingAdapterPosition + 1, cartItemVO.extra)
    }

    private fun refreshStockState(cartItemVO: CartItemVO) {
        val binding = mBinding ?: return
        // Uses the same sellVolume < cnt test that blocks the add click in onClick.
        binding.commodityStatusTagTv.visibility = if (cartItemVO.sellVolume < cartItemVO.cnt) View.VISIBLE else View.GONE
        binding.commodityPurchaseInfoAmountTv.text = StringUtils2.format(context.getString(R.string.scf_select_goods_amount), cartItemVO.cnt)
        // The enabled icon needs both canAddCart and no local add yet. This only changes the look;
        // click blocking depends on stock alone.
        binding.btAddToCart.setBackgroundResource(if (cartItemVO.canAddCart && !cartItemVO.localAddedToCart) R.mipmap.cart_shoppingcart_cart_ic else R.mipmap.cart_shoppingcart_cart_ic_disable)
    }

    private fun refreshGoodSpecs(cartItemVO: CartItemVO) {
        val binding = mBinding ?: return
        binding.commodityInfoNameTv.text = cartItemVO.itemName
        if (!TextUtils.isEmpty(cartItemVO.priceTag)) {
            binding.commodityGiftPriceTag.visibility = View.VISIBLE
            binding.commodityGiftPriceTag.text = cartItemVO.priceTag
        } else {
            binding.commodityGiftPriceTag.visibility = View.GONE
        }
        // One pixel size is used for the URL width and height and for the image load, which gives
        // a square thumbnail.
        val goodsPicSize = ResourceUtil.getDimensionPixelSize(R.dimen.scf_commodity_item_snapshot_size)
        val url = UrlGenerator.thumbnailUrlX(cartItemVO.pic, goodsPicSize, goodsPicSize, 75)
        ImageLoader.loadImage(binding.commoditySnapshotIv, url, goodsPicSize, goodsPicSize)
        binding.commodityInfoNameTv.text = cartItemVO.itemName
        val specList = cartItemVO.specList
        val builder = StringBuilder()
        // Joins spec values with "; " between them, so ["Red", "XL"] becomes "Red; XL". An empty
        // list clears the text.
        for (i in specList.indices) {
            builder.append(specList[i].specValue)
            if (i != specList.size - 1) {
                builder.append(";")
                builder.append(" ")
            }
        }
        binding.commodityInfoSpecTvLastline.text = builder.toString()
        binding.commodityGiftPriceTv.text = cartItemVO.showActualPrice
        binding.commodityCanbuyPurchaseInfoPriceTv.text = cartItemVO.showRetailPrice
    }

    /**
     * Divider visibility follows the item's localShowDivLine. The view is looked up by id on each
     * call, and nothing changes while mCartItemVO is null.
     */
    private fun showOrHideDivideLine() {
        if (mCartItemVO != null) {
            if (mCartItemVO!!.localShowDivLine) {
                itemView.findViewById<View>(R.id.divider_half).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.divider_half).visibility = View.GONE
            }
        }
    }
}
