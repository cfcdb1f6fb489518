/*
 * Binds one cart item into a rounded preview card showing its image, name, price tag, joined
 * specs, actual price, struck-through retail price and an add-to-cart icon. The constructor sets
 * up the views and both click handlers once. bind() then stores the current item in cartItem,
 * which those handlers read later, so bind must run before any click. A tap on the card opens the
 * item's scheme URL, and a tap on the cart button forwards the view and item to the listener. Each
 * of these taps, and each bind that counts as a show, reports a statistics event with the promId
 * from cartGroupProvider and a 1-based adapter position.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder

import android.graphics.Outline
import android.graphics.Paint
import android.view.View
import android.view.ViewOutlineProvider

import com.facebook.drawee.view.SimpleDraweeView
import com.github.alveren.inject.viewholder.Inflate
import com.github.alveren.inject.viewholder.ViewHolderInject
import com.github.alveren.registry.BinderViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemShippingcartAddbuyPreviewGoodBinding
import com.netease.talnolor.http.UrlGenerator
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO

import statistics.CartStatistics

import router.SchemeRouter

class AddBuyPreviewGoodViewHolder @ViewHolderInject constructor(
    @param:Inflate(R.layout.item_shippingcart_addbuy_preview_good)
    itemView: View,
    private val cartGroupProvider: () -> CartGroupVO,
    private val listener: (View, CartItemVO) -> Unit
) : BinderViewHolder<CartItemVO>(itemView) {
    private val binding: ItemShippingcartAddbuyPreviewGoodBinding

    /**
     * Pixel value of R.dimen.size_64dp, used as both the width and the height of the image URL
     * requested in bind().
     */
    private val size: Int

    /**
     * Assigned only in bind(). The click lambdas read it, so a click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cartItem: CartItemVO

    init {
        this.binding = ItemShippingcartAddbuyPreviewGoodBinding.bind(itemView)
        this.size = itemView.resources.getDimensionPixelSize(R.dimen.size_64dp)
        // The shared outline provider plus clipToOutline clip the whole card, children included,
        // to a rounded rectangle.
        this.binding.getRoot().setOutlineProvider(outlineProvider)
        this.binding.getRoot().setClipToOutline(true)
        // strike through the original price
        this.binding.addbuyPreviewGoodOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG)
        this.binding.getRoot().setOnClickListener(View.OnClickListener {
            SchemeRouter.open(
                itemView.context,
                cartItem.schemeUrl
            )
            // The adapter position is shifted by one, so the first row reports 1.
            CartStatistics.onClickAddBuyPreviewGood(
                cartGroupProvider.invoke().promId,
                cartItem.itemId,
                getBindingAdapterPosition() + 1,
                cartItem.extra
            )
        })
        // The listener runs whether or not canAddCart is true; that flag only chooses the icon
        // drawn in bind().
        this.binding.addbuyPreviewAddToCart.setOnClickListener(View.OnClickListener { v ->
            listener.invoke(v, cartItem)
            CartStatistics.onClickAddBuyPreviewAddCart(
                cartGroupProvider.invoke().promId,
                cartItem.itemId,
                getBindingAdapterPosition() + 1,
                cartItem.extra
            )
        })
    }

    override fun bind(data: CartItemVO) {
        cartItem = data
        val binding = this.binding
        val addbuyPreviewGoodSnapshot: SimpleDraweeView =
            binding.addbuyPreviewGoodSnapshot
        addbuyPreviewGoodSnapshot.setImageURI(
            UrlGenerator.generateImageUrl(data.pic, this.size, this.size, 75)
        )
        binding.addbuyPreviewGoodName.setText(data.itemName)
        binding.addbuyPreviewAddbuyPreviewGoodPriceTag.setText(data.priceTag)
        // A null specList yields an empty string; values "Red" and "L" yield "Red; L".
        binding.addbuyPreviewAddbuyPreviewGoodSpec.text =
            (data.specList ?: emptyList()).joinToString("; ") { it.specValue }
        binding.addbuyPreviewGoodPrice.setText(data.showActualPrice)
        binding.addbuyPreviewGoodOriginPrice.setText(data.showRetailPrice)
        binding.addbuyPreviewAddToCart.setImageResource(
            if (data.canAddCart) R.mipmap.cart_shoppingcart_cart_ic else R.mipmap.cart_shoppingcart_cart_ic_disable
        )
        // The show event is skipped when shouldIgnoreShow() returns true; otherwise
        // markShowInvoked() is called right after reporting.
        if (!data.shouldIgnoreShow()) {
            CartStatistics.onShowAddBuyPreviewGood(
                cartGroupProvider.invoke().promId,
                data.itemId,
                getBindingAdapterPosition() + 1, data.extra
            )
            data.markShowInvoked()
        }
    }

    companion object {
        /**
         * One provider in the companion serves every holder, because it reads the width and height
         * from the view passed to each call.
         */
        private val outlineProvider =
            object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height, view.resources.getDimension(R.dimen.size_2dp)
                    )
                }
            }
    }
}
