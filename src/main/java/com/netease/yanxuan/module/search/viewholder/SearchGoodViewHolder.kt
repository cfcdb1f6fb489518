/*
 * Product card in the search results grid. Layout, add-to-cart button, rank banner and exposure
 * reporting are all delegated to CategoryGoodsItemHelper. This holder serves as the add-to-cart
 * listener: it reports fast-purchase clicks and, after a successful add, updates the cart tab
 * badge and shows a toast. Each bind also sends an "event_show_good" notification to the injected
 * listener.
 */
package com.netease.yanxuan.module.search.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import app.category2.BannerClickListener
import com.facebook.drawee.view.SimpleDraweeView
import com.github.alveren.inject.viewholder.Inflate
import com.github.alveren.inject.viewholder.ViewHolderInject
import com.github.alveren.registry.BinderViewHolder
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.talnolor.httptask.goods.MiniCartVO
import com.netease.yanxuan.module.commoditylist.AddToShoppingcartUtil
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper
import com.netease.yanxuan.module.search.model.SearchGoodModel
import com.netease.yanxuan.module.shoppingcart.activity.GoodsSpecChooseDialogFragment
import events.EventNotifier
import app.search.track.SearchTracker
import toast.Toaster
import app.track.TrackEvents
import app.util.ResourceUtil
import util.ScreenUtils2
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.talnolor.eventbus.PopUpdateEvent
import com.netease.yanxuan.module.mainpage.model.TabType

@StabilityInferred(parameters = 0)
class SearchGoodViewHolder @ViewHolderInject constructor(
    @Inflate(R.layout.item_search_goods_layout) itemView: View,
    val listener: EventNotifier
) : BinderViewHolder<SearchGoodModel>(itemView), AddToShoppingcartUtil.AddCartListener {

    companion object {
        /**
         * Width of one grid column: screen width minus three 5dp gaps, halved with integer
         * division. For example, on a 1080 px screen where 5dp is 15 px, (1080 − 30 − 15) / 2 =
         * 517. It is computed once, when the class is first used.
         */
        private val REQUEST_IMAGE_SIZE =
            (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp) - ResourceUtil.getDimensionPixelSize2(
                R.dimen.size_5dp
            )) / 2
    }

    init {
        val itemImg = itemView.findViewById<SimpleDraweeView>(R.id.img_goods)
        val layoutParams = itemImg.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The image is as tall as a column is wide, so product pictures appear square.
        layoutParams.height = REQUEST_IMAGE_SIZE
        itemView.setPadding(0, 0, 0, 0)
    }

    override fun onAddCartSuccess(
        itemVO: CategoryItemVO,
        skuId: Long,
        miniCartVO: MiniCartVO
    ) {
        // Sends the cart's new corner count to the shopping cart tab through the event bus, so its
        // badge is updated.
        miniCartVO.countCornerMark.let {
            EventBusManager.getInstance().post(PopUpdateEvent(TabType.ShoppingCart, it))
        }
        Toaster.showResId(R.string.add_to_car_success)
    }

    fun onAddCartFailed(code: Int, message: String?) { }

    override fun onSkuSelect(result: GoodsSpecChooseDialogFragment.SkuSelectResult?) { }

    /**
     * Only reports the fast-purchase click; the add itself runs in the helper.
     */
    override fun onAddCartClick(good: CategoryItemVO?) {
        SearchTracker.clickFastPurchase()
    }

    override fun bind(data: SearchGoodModel) {
        CategoryGoodsItemHelper.bindGoodsCardDefaultRadius(
            itemView,
            data.good,
            REQUEST_IMAGE_SIZE,
            itemView.context,
            listener, itemView, bindingAdapterPosition, data.good.categoryId,
            0, null
        )
        // A default extra VO is created only if the good has none. Because it is stored on the
        // good, later binds reuse it and any values set elsewhere are kept.
        if (data.good.localAddCartExtralVO == null) {
            data.good.localAddCartExtralVO = AddToShoppingcartUtil.AddCartExtralVO()
            data.good.localAddCartExtralVO?.apply {
                entry = 0
                promotionId = -1L
                couponCode = ""
                addButtonTextString = ""
            }
        }
        // Passing this routes the add-to-cart callbacks back into this holder. The item's context
        // must be a FragmentActivity, or the cast throws ClassCastException.
        CategoryGoodsItemHelper.bindAddCartButton(
            itemView.context as FragmentActivity,
            data.good,
            itemView,
            data.good.directAddCart,
            data.good.localAddCartExtralVO,
            this
        )
        // Fast-pay exposure is reported only for goods that allow direct add to cart.
        if (data.good.directAddCart) {
            SearchTracker.showFastPay()
        }
        CategoryGoodsItemHelper.bindRankBanner(
            itemView, data.good,
            object : BannerClickListener {
                override fun onBannerClicked() {
                    TrackEvents.clickDefaultRanking(
                        data.good.id, 1,
                        data.good.extra
                    )
                }

            }
        )
        // Sent on every bind, carrying the adapter position and good id, so a holder that is bound
        // again reports the good again.
        listener.onEventNotify(
            "event_show_good",
            itemView,
            bindingAdapterPosition,
            data.good.id
        )
    }

}
