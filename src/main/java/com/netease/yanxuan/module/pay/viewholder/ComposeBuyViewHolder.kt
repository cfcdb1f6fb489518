/*
 * Binds an add-on card in a RecyclerView that offers one extra product with the order. The
 * framework calls inflate() to create the binding, and refresh() then fills the header art,
 * product image, prefixed name, specs, current and struck-through original price, and a rounded
 * background. Clicks on the select toggle, the spec area and the change button are not acted on
 * here. They are forwarded through listener.onEventNotify with an event name, the adapter position
 * and, for the toggle and change buttons, a ComposeBuySelectVO. Warehouse warnings are handled by
 * a lazily created OrderItemWarnInfoHelper.
 */
package com.netease.yanxuan.module.pay.viewholder

import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.talnolor.common.extension.hide
import com.netease.talnolor.common.extension.show
import com.netease.yanxuan.databinding.ItemOrderDetailComposeBuyBinding
import com.netease.yanxuan.httptask.orderpay.ComposeBuySelectVO
import com.netease.yanxuan.httptask.orderpay.ComposeBuyVO
import com.netease.yanxuan.module.pay.viewholder.viewhelper.OrderItemWarnInfoHelper
import app.view.ext.dpToPx
import app.view.ext.formatString
import app.view.ext.resToColor
import app.view.ext.setBackgroundRes
import ui.image.ImageLoadHelper
import app.imagepipeline.ImageLoader2
import order.cartpromo.PaddedTextSpan
import span.showSpan
import app.tracking3.OrderTracker
import app.util.NumberUtil
import app.home.widget.RoundRectDrawable

/**
 * The annotation points the adapter at Params, which supplies the layout this holder is inflated
 * from.
 */
@ViewHolderParams(params = ComposeBuyViewHolder.Params::class)
class ComposeBuyViewHolder(view: View?, context: Context?, recyclerView: RecyclerView?) :
    TRecycleViewHolder<ComposeBuyVO>(view, context, recyclerView) {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the helper must be first touched from a single
     * thread. It binds itself to the holder's view the first time refresh reaches the warehouse
     * step.
     */
    private val orderItemWarnHelper  by lazy(LazyThreadSafetyMode.NONE) {
        OrderItemWarnInfoHelper().apply {
            inflate(this@ComposeBuyViewHolder.view)
        }
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_order_detail_compose_buy
        }

    }

    /**
     * This is set only in inflate(), and reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemBinding: ItemOrderDetailComposeBuyBinding


    override fun refresh(item: ItemModel<ComposeBuyVO>) {
        val data = item.dataModel
        // Without a header image, the header gets a white background rounded on the top corners
        // plus a divider. With an image, the image takes the header and the divider is hidden.
        if (data.headerPicUrl.isNullOrEmpty()) {
            itemBinding.composeBuyHeader.setBackgroundRes(
                context,
                R.drawable.shape_round_12dp_white_top_left_top_right
            )
            itemBinding.dividerHalf.visibility = View.VISIBLE
            itemBinding.composeBuyHeaderResourceBg.visibility = View.GONE
        } else {
            // The corner radii round only the two top corners, by 12dp each, with 0 for the bottom
            // pair.
            ImageLoader2.with(context).scaleType(ImageView.ScaleType.FIT_XY).cornerRadii(12.dpToPx(), 12.dpToPx(), 0f, 0f)
                .load(data.headerPicUrl).into(itemBinding.composeBuyHeaderResourceBg)
            itemBinding.composeBuyHeaderResourceBg.visibility = View.VISIBLE
            itemBinding.dividerHalf.visibility = View.GONE
        }

        // Without a cart item, only the header is updated and every view below keeps its earlier
        // content.
        val cartItem = data.orderCartItem ?: return
        // This exposure event fires on every refresh, including when a recycled holder is bound
        // again.
        OrderTracker.showHandy(data.extra, cartItem.itemId)

        itemBinding.composeBuyTitle.text = "顺手买一件"
        // Loading is skipped when the URL is empty, so the image view keeps whatever it was
        // showing before.
        if (cartItem.picUrl.isNotEmpty()) {
            ImageLoadHelper.loadRounded(
                itemBinding.commoditySnapshotIv,
                cartItem.picUrl,
                70.dpToPx(),
                70.dpToPx()
            )
        }
        val prefix: String? = cartItem.prefix
        // For example, prefix "X" and name "Y" give a yellow padded "X" followed directly by "Y".
        // An empty or null prefix gives the plain name.
        val customPrefix: CharSequence? =
            if (!TextUtils.isEmpty(prefix)) {
                val labelBuilder = SpannableStringBuilder(prefix)
                labelBuilder.apply {
                    PaddedTextSpan.create()
                        .setTextColor(R.color.yx_yellow.resToColor())
                        .setPadding(0, 6.dpToPx())
                        .applyTo(labelBuilder, 0, labelBuilder.length)
                    append(cartItem.name)
                }
            } else {
                cartItem.name
            }
        itemBinding.commodityInfoNameTv.text = customPrefix
        val sb = StringBuilder()
        // Joins the spec values with "; ", so ["Red", "L"] becomes "Red; L", with no separator
        // after the last value.
        cartItem.specValueList?.forEachIndexed { index, s ->
            sb.append(s)
            if (index != cartItem.specValueList.lastIndex) {
                sb.append(";").append(" ")
            }
        }

        // Only one spec view is visible at a time. The clickable row appears when the spec can be
        // switched, and otherwise the plain last-line text appears.
        if (data.canSwitchSpec) {
            itemBinding.tvCommoditySpec.text = sb
            itemBinding.commodityInfoSpecChangeable.visibility = View.VISIBLE
            itemBinding.commodityInfoSpecChangeable.setOnClickListener {
                listener.onEventNotify(
                    "click_change_spec",
                    itemBinding.commodityInfoSpecChangeable,
                    bindingAdapterPosition
                )
            }
            itemBinding.commodityInfoSpecTvLastline.visibility = View.GONE
        } else {
            itemBinding.commodityInfoSpecTvLastline.text = sb
            itemBinding.commodityInfoSpecTvLastline.visibility = View.VISIBLE
            itemBinding.commodityInfoSpecChangeable.visibility = View.GONE
        }
        // The display string from the server wins. Otherwise the numeric actualPrice is shown as
        // its plain toString().
        val commodityPrice = if (!TextUtils.isEmpty(cartItem.showActualPrice)) {
            cartItem.showActualPrice.toString()
        } else {
            cartItem.actualPrice.toString()
        }
        itemBinding.commodityPurchaseInfoPriceTv.showSpan {
            text(
                commodityPrice,
                textSize = 16,
                textColor = R.color.price_red.resToColor(),
                isBold = true
            )
        }
        // 显示原价
        itemBinding.commodityPurchaseInfoOriginPrice.paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // The server's display string comes first. Otherwise the original price shows only when
        // retailPrice differs from actualPrice, so retail 99 with actual 79 shows "99" formatted
        // and struck through, while equal values hide it.
        when {
            !TextUtils.isEmpty(cartItem.showRetailPrice) -> {
                itemBinding.commodityPurchaseInfoOriginPrice.show()
                itemBinding.commodityPurchaseInfoOriginPrice.text = cartItem.showRetailPrice
            }

            // 有优惠
            !NumberUtil.doubleEquals(
                cartItem.retailPrice,
                cartItem.actualPrice
            ) -> {
                itemBinding.commodityPurchaseInfoOriginPrice.show()
                itemBinding.commodityPurchaseInfoOriginPrice.text =
                    R.string.chinese_money_formatter.formatString(
                        cartItem.retailPrice
                    )
            }

            else -> {
                itemBinding.commodityPurchaseInfoOriginPrice.hide()
            }
        }
        // The toggle is re-enabled on every bind, and its checked state is taken from the model
        // rather than kept from any earlier bind.
        itemBinding.buyChosen.isEnabled = true
        itemBinding.buyChosen.isChecked = data.checked
        itemBinding.buyChosen.setOnClickListener {
            // The toggle's checked state is read when the click is handled, not from data.checked.
            val selectVO = ComposeBuySelectVO(cartItem.skuId, itemBinding.buyChosen.isChecked, data.bizInfo)
            listener.onEventNotify(
                "click_compose_buy",
                itemBinding.buyChosen,
                bindingAdapterPosition,
                selectVO,
                data.extra,
                cartItem.itemId
            )

        }
        itemBinding.composeBuyChange.setOnClickListener {
            // The change event passes the model's checked flag and sets the extra flag to true,
            // which tells it apart from a plain toggle.
            val selectVO = ComposeBuySelectVO(cartItem.skuId, data.checked, data.bizInfo, true)
            listener.onEventNotify(
                "click_compose_change",
                itemBinding.composeBuyChange,
                bindingAdapterPosition,
                selectVO,
                data.extra,
                cartItem.itemId
            )
        }

        // Updates the warehouse warning views for the current cart item, and on first use also
        // creates the helper.
        orderItemWarnHelper.refreshWareHouseInfo(cartItem)

        // A new rounded drawable is set on every bind, built from the values 12, 12, 8 and 8 dp
        // converted to pixels.
        view.background = RoundRectDrawable(
            12.dpToPx().toFloat(),
            12.dpToPx().toFloat(),
            8.dpToPx().toFloat(),
            8.dpToPx().toFloat()
        )
    }

    /**
     * Binds to the already-inflated item view, so every later refresh can reach its child views
     * through itemBinding.
     */
    override fun inflate() {
        itemBinding = ItemOrderDetailComposeBuyBinding.bind(view)
    }
}
