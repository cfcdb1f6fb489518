/*
 * Builds the Compose layout for a product's information area on the detail page. A
 * `GoodsDetailModel` and an optional selected `SkuVO` feed each section. Where both carry a field,
 * the SKU's value is usually chosen whenever a SKU is present. Sections backed by XML layouts are
 * bridged through `wrappedViewFromLayout` and take their data from the shared
 * `dataObserverRegistry` rather than from the model. User events travel back up through
 * `actionSink` and `refresher`. `CommodityInfo` stacks the primary card, comments and services
 * card, and adds each optional section only when the model supplies its data.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.CornerShapes
import com.netease.talnolor.httptask.goods.GoodsDetailModel
import com.netease.talnolor.httptask.goods.PurchaseVO
import com.netease.yanxuan.httptask.goods.SkuVO
import com.netease.yanxuan.module.goods.activity.GetCouponActivity
import com.netease.yanxuan.module.goods.model.DataModel.Action
import com.netease.talnolor.module.goods.model.selectedPurchaseType
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalLayout
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO
import constants.ItemType
import app.tracking2.DetailEventTracker
import com.netease.talnolor.module.goods.view.commidityinfo.ExpertExperience
import com.netease.talnolor.module.goods.view.commidityinfo.ProBanner
import com.netease.talnolor.module.goods.view.commidityinfo.PromotionBanner
import com.netease.talnolor.module.goods.view.commidityinfo.PurchaseMethods
import com.netease.talnolor.module.goods.view.commidityinfo.SupermarketSellingPoints
import com.netease.talnolor.module.goods.view.commidityinfo.rememberWrappedViewContentState
import com.netease.talnolor.module.goods.view.commidityinfo.Coupons
import com.netease.talnolor.module.goods.view.commidityinfo.wrappedViewFromLayout

/**
 * Places sections top to bottom with 12dp between them. When `model` is null, only the primary
 * card shell, `Comments` and the services card shell are composed, and their model-dependent rows
 * are skipped.
 */
@Composable
fun CommodityInfo(
    model: GoodsDetailModel?,
    sku: SkuVO?,
    extraServicesProvider: () -> List<ExtraServiceItemVO>,
    actionSink: (Action) -> Unit,
    refresher: (sku: PurchaseVO?) -> Unit,
    dataObserverRegistry: DataObservable,
    onCommentsTopChanges: (scrollY: Float) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The top content goes in as a slot, so it is drawn first inside the card, above the
        // prices.
        CommodityPrimaryCard(
            model = model,
            sku = sku,
            actionSink = actionSink,
            dataObserverRegistry = dataObserverRegistry,
            content = {
                model?.run {
                    CommodityPrimaryCardTopContent(
                        model = this,
                        sku = sku,
                        refresher = refresher
                    )
                }
            }
        )

        // The resource entrance and the monthly saving card can both appear. The newcomer gift
        // shows only when neither of them is present.
        model?.run {
            model.resourceEntrance?.let {
                ResourceEntranceView(id, it)
            }
            model.monthlySavingCard?.let {
                MonthlySavingCard(id, it)
            }
            if (model.resourceEntrance == null && model.monthlySavingCard == null) {
                NewcomerGift(itemId = id)
            }
        }
        Comments(
            dataObserverRegistry = dataObserverRegistry,
            onCommentsTopChanges = onCommentsTopChanges
        )
        CommodityServicesCard(
            model = model,
            sku = sku,
            actionSink = actionSink,
            extraServicesProvider = extraServicesProvider,
            dataObserverRegistry = dataObserverRegistry
        )
        // Shown only when `itemList` is non-empty. The id is paired with the VO so the following
        // `run` block receives both as `first` and `second`.
        model?.run {
            model.combinationAddCart?.takeIf {
                !it.itemList.isNullOrEmpty()
            }?.let { model.id to it }
        }?.run {
            CombinationAddCart(id = this.first, combinationAddCart = this.second)
        }
        // `takeIf` drops an empty layaway list, so `Layaway` never gets an empty list.
        model?.run {
            model.layawayList?.takeIf { !it.isNullOrEmpty() }
        }?.run {
            Layaway(this)
        }

        model?.ceoRec?.run {
            CeoRec(model.id, this)
        }
        model?.expertExperienceVO?.run {
            // The assignment writes into the `expertExperienceVO` held by the model. It copies the
            // A/B variant's `extra` only when the VO's own `extra` is null.
            if (extra == null) extra = model.expertExperienceABTVO?.extra
            ExpertExperience(model.id, this)
        }

        model?.adBanners?.takeIf { it.isNotEmpty() }?.run {
            AdBanners(itemId = model.id, adBanners = this)
        }

        model?.run {
            // A SKU's `brandStyle` overrides the model's, while `brandPromotionVO` always comes
            // from the model. `METADATA_STYLE` selects the channel view and any other style
            // selects the brand view. If the chosen source is null, nothing is drawn.
            val brandStyle = sku?.brandStyle ?: model.brandStyle
            val brandPromotionVO = model.brandPromotionVO
            if (brandStyle == ItemType.METADATA_STYLE) {
                model.brandChannel?.run {
                    Channel(model.id, this, brandPromotionVO)
                }
            } else {
                model.brandInfo?.run {
                    Brand(model.id, this, brandPromotionVO)
                }
            }
        }

        // The recommended hot items come last and need only the item id.
        model?.run { RecHotItems(model.id) }
    }
}

/**
 * Draws a clipped white card in a fixed order: the slot content, then `Prices` (always), then the
 * model-dependent rows. Many rows take the field from the SKU when one is selected. In those cases
 * a null SKU field hides the row even if the model has a value, because there is no fallback to
 * the model.
 */
@Composable
fun CommodityPrimaryCard(
    model: GoodsDetailModel?,
    sku: SkuVO?,
    actionSink: (Action) -> Unit,
    dataObserverRegistry: DataObservable,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .clip(CornerShapes.roundedAll)
            .background(color = Color.White)
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top
    ) {
        content()

        Prices(dataObserverRegistry)

        model?.run {
            // Deposit details come from the SKU when one is selected, otherwise from the model.
            run { if (sku == null) model.depositDetailVO else sku.depositDetailVO }?.let {
                Deposit(deposit = it)
            }
            Coupons(model, sku)
            Tags(model, sku)
            run {
                if (sku == null) model.spmcBanner else sku.spmcBanner
            }?.run {
                ProBanner(
                    goodsId = model.id,
                    banner = this,
                    discountDetail = if (sku == null) model.itemDiscountDetail else sku.itemDiscountDetail
                )
            }

            run {
                if (sku == null) model.subsidyBanner else sku.subsidyBanner
            }?.let {
                SubsidyBanner(banner = it)
            }


            // Without a SKU, the model's display name and tag are used. With a SKU, a non-blank
            // `skuTitle` wins. A blank `skuTitle` such as "  " falls back to the model's display
            // name, but the pre-title tag still comes from the SKU. A blank or null final title
            // hides the name row.
            run {
                if (sku == null) {
                    model.displayName() to model.preTitleTag
                } else {
                    (sku.skuTitle?.takeIf { it.isNotBlank() } ?: model.displayName()) to sku.preTitleTag
                }
            }.let { (title, preTitleTag) ->
                if (!title.isNullOrBlank()) {
                    CommodityName(title, preTitleTag)
                }
            }
            model.simpleDesc?.let {
                // The third argument is true only when `itemType` equals 101.
                CommodityDesc(it, model.saleNum, model.itemType == 101)
            }
        }

        // The tag and ranking rows are composed regardless of `model`, because they read from
        // `dataObserverRegistry`. Both use the same padding and ivory 2dp-rounded background.
        wrappedViewFromLayout(
            dataObserverRegistry,
            layoutId = R.layout.view_good_detail_tags,
            wrapperFactory = ::TagsInfoWrapper,
            modifier = Modifier
                .padding(
                    horizontal = 10.dp,
                    vertical = 4.dp
                )
                .background(
                    color = AppColors.colorIvory,
                    shape = RoundedCornerShape(2.dp)
                )
        )
        wrappedViewFromLayout(
            dataObserverRegistry,
            layoutId = R.layout.view_good_detail_ranking_entry,
            wrapperFactory = ::RankingEntryWrapper,
            modifier = Modifier
                .padding(
                    horizontal = 10.dp,
                    vertical = 4.dp
                )
                .background(
                    color = AppColors.colorIvory,
                    shape = RoundedCornerShape(2.dp)
                )
        )
        model?.run {
            run {
                // The refund policy follows the same SKU-or-model choice as the rows above it.
                if (sku == null) model.fullRefundPolicy else sku.fullRefundPolicy
            }?.let {
                FullRefundPolicies(it)
            }

            // The endorsement row is skipped when the list is null or empty.
            model.endorsementList?.takeIf { it.isNotEmpty() }?.let {
                Endorsements(model.id, it, actionSink)
            }
            model.itemStoryVO?.let {
                // A click on the story sends `Action(27)` through `actionSink` and does nothing
                // else here.
                Story(storyId = model.id, story = it) {
                    actionSink(Action(27))
                }
            }
        }
    }
}


/**
 * The banner counts only when its `status` is 2. The background is picked in priority order: the
 * process banner's parsed `bgColor`, then steel when a `moutaiPromotion` exists, and white
 * otherwise. That same colour is passed to `PurchaseMethods`.
 */
@Composable
fun CommodityPrimaryCardTopContent(
    model: GoodsDetailModel,
    sku: SkuVO?,
    refresher: (sku: PurchaseVO?) -> Unit
) {
    val banner = (if (sku == null) model.banner else sku.banner)?.takeIf {
        it.status == 2
    }
    val processBanner = banner?.processBanner
    val backgroundColor = processBanner?.run {
        // `bgColor` is converted through `ColorUtil`, with the literal passed as the default
        // argument.
        Color(ColorUtil.parseColorOrDefault(bgColor, -0x5e1ce))
    } ?: if (model.moutaiPromotion != null) {
        AppColors.colorSteel
    } else {
        Color.White
    }
    Column(
        modifier = Modifier.background(backgroundColor),
        verticalArrangement = Arrangement.Top
    ) {
        // The purchase-method selector appears only for style 2 or 3 with at least two methods.
        // For example, style 3 with one method, any other style, or a null VO each produce a 12dp
        // spacer instead. So the column always starts with either the selector or 12dp of space.
        model.purchaseMethodVO?.run {
            when (style) {
                2, 3 -> if (purchaseMethods.orEmpty().size >= 2) {
                    PurchaseMethods(
                        itemId = model.id,
                        purchaseMethods = this,
                        color = backgroundColor,
                        onChange = refresher
                    )
                } else {
                    Spacer(modifier = Modifier.height(12.dp))
                }

                else -> Spacer(modifier = Modifier.height(12.dp))
            }
        } ?: Spacer(modifier = Modifier.height(12.dp))

        // Both the banner and its `processBanner` must be present. `LocalContext` is read here,
        // during composition, so that `onClick` can capture it.
        if (banner != null && processBanner != null) {
            val context = LocalContext.current
            // Its refresh passes null, which asks for a reload without a specific SKU. A click
            // first records a tracking event, then opens the coupon screen with the selected SKU's
            // id, or the model's primary SKU id when none is selected.
            PromotionBanner(
                goodsId = model.id,
                type = banner.type,
                banner = processBanner,
                refresher = { refresher(null) },
                onClick = {
                    DetailEventTracker.clickPrice(model.id)
                    GetCouponActivity.start(
                        context,
                        model.id,
                        sku?.id ?: model.primarySkuId,
                        selectedPurchaseType(model, sku)
                    )
                },
                modifier = Modifier.padding(bottom = 7.dp)
            )
        }
        // moutai series
        model.moutaiPromotion?.run {
            // The Moutai banner can appear together with the promotion banner, and both use a 7dp
            // bottom padding.
            MoutaiPromotionBanner(
                promotion = this,
                modifier = Modifier.padding(bottom = 7.dp)
            )
        }
    }
}

/**
 * Draws a white rounded card holding the spec chooser, delivery, selling points, promotion
 * entrance, extra services, shopping guide, additional info and policies, in that order. Unlike
 * the primary card, the shape is applied through `background` rather than `clip`.
 */
@Composable
fun CommodityServicesCard(
    model: GoodsDetailModel?,
    sku: SkuVO?,
    actionSink: (Action) -> Unit,
    extraServicesProvider: () -> List<ExtraServiceItemVO>,
    dataObserverRegistry: DataObservable
) {
    Column(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = CornerShapes.roundedAll
            )
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top
    ) {
        wrappedViewFromLayout(
            dataObserverRegistry,
            layoutId = R.layout.view_goods_detail_spec_choose,
            wrapperFactory = ::SpecTriggerWrapper
        )
        // The arrival bar is a programmatically built `ArrivalLayout`, full width with wrapped
        // height. Its state is handed to `Delivery` as `addressContentState` rather than being
        // placed directly in this column.
        val arrivalBarCompositionState = rememberWrappedViewContentState(
            dataObserverRegistry,
            viewFactory = { context ->
                ArrivalLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            },
            wrapperFactory = ::ArrivalBarWrapper
        )
        model?.run {
            Delivery(
                spu = model,
                vo = sku,
                addressContentState = arrivalBarCompositionState
            )
            // A SKU's `superMarket` flag overrides the model's, but `sellingPoint` always comes
            // from the model. Both conditions must hold for the row to appear.
            val isSuperMarket = sku?.superMarket ?: model.superMarket
            val sellingPoint = model.sellingPoint
            if (isSuperMarket && sellingPoint != null) {
                SupermarketSellingPoints(sellingPoint, actionSink)
            }
        }
        wrappedViewFromLayout(
            dataObserverRegistry,
            layoutId = R.layout.view_goods_detail_promotion_entrance,
            wrapperFactory = ::PromotionEntranceInfoWrapper
        )
        // The provider lambda is passed through unevaluated, so `ExtraServiceEntries` decides when
        // to read the list.
        ExtraServiceEntries(
            extraServicesProvider = extraServicesProvider
        )
        wrappedViewFromLayout(
            dataObserverRegistry,
            layoutId = R.layout.view_goods_detail_shopping_guide_service,
            wrapperFactory = ::ShoppingGuideServiceWrapper
        )
        wrappedViewFromLayout(
            dataObserverRegistry,
            layoutId = R.layout.view_goods_detail_additional_info,
            wrapperFactory = ::AdditionalInfoWrapper
        )

        model?.run {
            (if (sku != null) sku.policyList else model.policyList)
                ?.takeIf { it.isNotEmpty() }?.let {
                    Policies(id = model.id, policies = it)
                }
        }
    }
}
