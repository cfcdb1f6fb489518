/*
 * Draws the shopping cart's bottom bar and the slide-up price breakdown panel in Compose.
 * CartBottomBar reads ShoppingCartViewModel and switches between checkout mode and delete mode on
 * viewModel.inManageMode. In checkout mode, tapping the price column flips
 * viewModel.isDiscountDetailShown. CartDiscountDetail watches that same flag, clears it when the
 * cart lacks the data the panel needs, and hosts DiscountDetail over a dimmed backdrop.
 * DiscountDetail builds its rows from the cart's priceDetailBanner through DiscountDetailItem,
 * which nests one DiscountDetailDesc line per sub-entry, and any of these composables can close
 * the panel by setting the flag to false.
 */
@file:JvmName("BottomBarKt")

package com.netease.yanxuan.module.shoppingcart.activity

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.gilroyFontFamily
import com.netease.talnolor.compose.extension.alignByGilroyBaseline
import com.netease.yanxuan.httptask.shoppingcart.PriceDescPairVO
import com.netease.yanxuan.httptask.shoppingcart.PromDetailDescVO
import app.dialog.DialogUtil
import font.FontUtils

/**
 * Composes the bar in three parts from left to right: the select-all checkbox and its label, then
 * the price column in checkout mode or a spacer in delete mode, and finally the action button.
 * isEditing is used only as an argument to submitOrder.
 */
@Composable
fun CartBottomBar(viewModel: ShoppingCartViewModel, isEditing: Boolean, modifier: Modifier = Modifier) {
    // Nothing is drawn when the view model has no cart or the cart reports isEmpty2. Both checks
    // return before the Box, so the bar takes no space in either case.
    val cartVO = viewModel.cart ?: return
    if (cartVO.isEmpty2) {
        return
    }
    // Despite the name, this holds viewModel.inManageMode. Every `!allChecked` branch below is
    // checkout mode, and every other branch is delete mode.
    val allChecked = viewModel.inManageMode

    // The Row and the divider Spacer are both children of this Box, and both are placed from the
    // top-left. The divider is therefore drawn over the top edge of the row, not below it.
    Box(
        modifier.fillMaxWidth().height(50.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            Modifier.fillMaxSize().background(AppColors.colorSand),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The checkbox reads a different cart field in each mode: cartVO.isEditMode in
            // checkout mode and isAllCheckedInEditMode in delete mode. In delete mode it is always
            // enabled; in checkout mode it follows globalInfoVO.canAllCheck.
            val checked = if (!allChecked) cartVO.isEditMode else cartVO.isAllCheckedInEditMode
            val enabled = allChecked || cartVO.cartVo.globalInfoVO.canAllCheck
            CartCheckBox(
                modifier = Modifier.width(37.dp).padding(start = 15.dp, end = 4.dp),
                checked = checked,
                enabled = enabled,
                onCheckedChange = { selected ->
                    if (!allChecked) {
                        // Checkout mode sends the toggle through the view model, while delete mode
                        // sets the flags directly on the cart object.
                        viewModel.checkOrUncheckAll(selected)
                    } else {
                        cartVO.setAllChecked(selected)
                    }
                })

            Text(
                text = "全选",
                color = AppColors.colorAzure,
                fontSize = 14.sp
            )

            if (!allChecked) {
                // The price column takes all the width left between the label and the button. A
                // tap anywhere in it toggles isDiscountDetailShown, which CartDiscountDetail reads
                // to open or close the breakdown panel.
                Column(
                    Modifier
                        .clickable { viewModel.isDiscountDetailShown = !viewModel.isDiscountDetailShown }
                        .weight(1f)
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = cartVO.cartVo.globalInfoVO.showActualPrice,
                        color = AppColors.colorCream,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // The secondary amount line and its arrow appear only when showActivityPrice
                    // is non-null. CartDiscountDetail also requires this field, so the panel stays
                    // closed whenever it is null.
                    cartVO.cartVo.globalInfoVO.showActivityPrice?.let { amount ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = amount,
                                color = AppColors.colorSteel,
                                fontSize = 11.sp
                            )

                            // The down-arrow asset is rotated 180 degrees so that it points up.
                            Image(
                                painter = painterResource(id = R.mipmap.pay_pay_arrows_down),
                                contentDescription = null,
                                modifier = Modifier.padding(start = 2.5.dp).width(9.dp).height(5.dp).rotate(180f)
                            )
                        }
                        DisposableEffect(cartVO) {
                            onDispose { }
                        }
                    }
                }
            } else {
                // Delete mode has no price column, so this spacer keeps the button pushed to the
                // right edge.
                Spacer(Modifier.weight(1f))
            }

            val context = LocalContext.current
            // The button can be tapped only when at least one item is picked in the current mode:
            // selectedCount in checkout mode, checkedCountInEditMode in delete mode. The same
            // condition picks the lilac background for the disabled state.
            val submitEnabled = if (!allChecked) {
                cartVO.cartVo.globalInfoVO.selectedCount > 0
            } else {
                cartVO.checkedCountInEditMode > 0
            }
            val bgColor = if (submitEnabled) AppColors.colorCream else AppColors.colorLilac
            // Modifier order matters here. Because clickable comes before padding, the touch area
            // includes the 4dp and 10dp margins, while the rounded background is drawn only inside
            // the 108 by 36dp box.
            Box(
                Modifier
                    .clickable(enabled = submitEnabled) {
                        if (!allChecked) {
                            // Checkout mode passes the composable's isEditing flag through to
                            // submitOrder unchanged.
                            viewModel.submitOrder(context, isEditing)
                        } else {
                            // Delete mode asks for confirmation first. deleteCheckedItems runs
                            // only from the confirm listener, so cancelling leaves the selection
                            // as it was.
                            DialogUtil.createBuilder(context)
                                .setMessageRes(R.string.scf_delete_selected_goods_warn_format)
                                .setConfirmTextRes(R.string.delete)
                                .setCancelTextRes(R.string.cancel)
                                .setConfirmListener { _, _, _ ->
                                    viewModel.deleteCheckedItems()
                                    true
                                }
                                .buildAndShow()
                        }
                    }
                    .padding(start = 4.dp, end = 10.dp)
                    .width(108.dp)
                    .height(36.dp)
                    .background(bgColor, RoundedCornerShape(18.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The label resource depends on mode: checkout shows the get-coupon-and-purchase
                // text when canGetCoupon is set and the plain purchase text otherwise, while
                // delete mode uses patch_delete.
                var buttonText = stringResource(
                    id = if (!allChecked) {
                        if (cartVO.cartVo.globalInfoVO.canGetCoupon) R.string.scf_get_coupon_and_purchase
                        else R.string.scf_purchase
                    } else {
                        R.string.patch_delete
                    }
                )
                // Append the number of selected items, if any
                if (!allChecked && cartVO.cartVo.globalInfoVO.selectedCount > 0) {
                    // For example, a selectedCount of 3 gives the purchase label followed by
                    // "(3)". A count of 0 leaves the label bare, which matches the disabled
                    // button.
                    buttonText = buttonText + "(" + cartVO.cartVo.globalInfoVO.selectedCount + ")"
                } else if (allChecked && cartVO.checkedCountInEditMode > 0) {
                    buttonText = buttonText + "(" + cartVO.checkedCountInEditMode + ")"
                }
                Text(
                    text = buttonText,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // This 0.6dp divider runs along the top of the bar and is drawn after the Row, so it sits
        // on top of it.
        Spacer(Modifier.height(0.6.dp).fillMaxWidth().background(AppColors.colorMist))
    }
}

/**
 * Sets the upper bound on the panel's height. When the rows do not fit, the price list scrolls
 * inside this limit.
 */
private val DISCOUNT_DETAIL_MAX_HEIGHT = 500.dp

/**
 * Full-screen overlay that hosts DiscountDetail. It is driven only by
 * viewModel.isDiscountDetailShown and closes on a backdrop tap, the close icon or a back press.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun CartDiscountDetail(viewModel: ShoppingCartViewModel, modifier: Modifier = Modifier) {
    val cartVO = viewModel.cart
    // The panel is visible only when the flag is set and the cart has both showActivityPrice and
    // priceDetailBanner. Writing the result back resets the flag to false whenever that data is
    // missing, so the flag does not stay true and reopen the panel once the data arrives.
    val visible = viewModel.isDiscountDetailShown && cartVO != null && cartVO.cartVo?.globalInfoVO?.showActivityPrice != null && cartVO.cartVo?.priceDetailBanner != null
    viewModel.isDiscountDetailShown = visible
    // The container's own enter and exit are None. All visible motion comes from the child's
    // animateEnterExit slide and the alpha animation on the same transition, and
    // AnimatedVisibility keeps the content composed until both finish.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    ) {
        // The backdrop alpha follows the enter/exit transition: 0 while hidden and 0.5 when fully
        // shown. The dimming therefore fades in as the panel slides up and fades out as it leaves.
        val alpha by transition.animateFloat(
            label = "alpha"
        ) { if (it == EnterExitState.Visible) 0.5f else 0f }
        Box(
            Modifier.fillMaxSize().clickable {
                viewModel.isDiscountDetailShown = false
            }.drawBehind {
                // Dimmed backdrop behind the panel
                drawRect(Color.Black.copy(alpha = alpha))
            },
            contentAlignment = Alignment.BottomCenter
        ) {
            // The offset lambdas receive the panel's own height, so the panel starts exactly one
            // full height below its resting place and leaves the same way.
            DiscountDetail(
                viewModel,
                Modifier.animateEnterExit(
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it })
                )
            )
        }
        // This handler is registered only while the panel's content is composed. During that time
        // a back press closes the panel; afterwards it falls through to other handlers.
        BackHandler {
            viewModel.isDiscountDetailShown = false
        }
    }
}

/**
 * Builds the panel body: a fixed header with the title and a close icon, a scrolling list of price
 * rows, and the total at the bottom. All values are read from the cart's priceDetailBanner.
 */
@Composable
fun DiscountDetail(viewModel: ShoppingCartViewModel, modifier: Modifier = Modifier) {
    // The trailing empty clickable consumes taps on the panel. Without it, those taps would reach
    // the backdrop's clickable and close the panel.
    Column(
        modifier = modifier.fillMaxWidth()
            .heightIn(max = DISCOUNT_DETAIL_MAX_HEIGHT)
            .background(Color.White)
            .padding(horizontal = 12.dp)
            .clickable {}
    ) {
        Box(
            Modifier.fillMaxWidth().height(60.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = "金额明细",
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.colorSteel,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Image(
                painter = painterResource(id = R.mipmap.ic_panel_close),
                contentDescription = null,
                modifier = Modifier.padding(end = 3.dp).size(14.dp).align(Alignment.CenterEnd)
                    .clickable { viewModel.isDiscountDetailShown = false }
            )
        }

        // The non-null assertion relies on CartDiscountDetail checking for a cart before showing
        // this panel. If called without a cart, it throws.
        val detailBannerVO = viewModel.cart!!.cartVo.priceDetailBanner
        // The list takes the height left under the 60dp header and above the total row. This keeps
        // the total pinned at the bottom while the middle rows scroll.
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            // Rows appear in a fixed order: original total, service, postage, then discount. Each
            // row is skipped when its field is null.
            if (detailBannerVO.originTotalPriceV2 != null) {
                item {
                    DiscountDetailItem(detailBannerVO.originTotalPriceV2, false)
                }
            }

            if (detailBannerVO.servicePrice != null) {
                item {
                    DiscountDetailItem(detailBannerVO.servicePrice, false)
                }
            }

            if (detailBannerVO.postagePrice != null) {
                item {
                    DiscountDetailItem(detailBannerVO.postagePrice, false)
                }
            }

            if (detailBannerVO.discountPrice != null) {
                item {
                    // Only the discount row is passed isHead = true, which turns its title and
                    // amounts cream instead of steel.
                    DiscountDetailItem(detailBannerVO.discountPrice, true)
                }
            }
        }

        // The final total sits outside the scrolling list and is left out when totalPriceV2 is
        // null.
        detailBannerVO.totalPriceV2?.let { price ->
            DiscountDetailItem(price, false)
        }
    }
}

/**
 * Draws one 24dp sub-line of a breakdown row. The title fills the spare width and the amount sits
 * at the right in the Gilroy font. Only the amount takes the highlight color when isHead is set;
 * the title always stays steel, and a null price shows as an empty string.
 */
@Composable
fun DiscountDetailDesc(desc: PromDetailDescVO, isHead: Boolean) {
    val color = if (isHead) AppColors.colorCream else AppColors.colorSteel
    Row(
        Modifier.padding(bottom = 5.dp).fillMaxWidth().height(24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = desc.title,
            modifier = Modifier.weight(1f),
            color = AppColors.colorSteel,
            fontSize = 14.sp
        )

        Text(
            text = desc.price ?: "",
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontUtils.gilroyFontFamily
        )
    }
}

/**
 * Draws one breakdown row: a 48dp line with the title, the amount and an optional suffix, followed
 * by one DiscountDetailDesc per entry in priceList. isHead switches both the title and the amount
 * from steel to cream, and it is passed down to the sub-lines.
 */
@Composable
fun DiscountDetailItem(price: PriceDescPairVO, isHead: Boolean) {
    val color = if (isHead) AppColors.colorCream else AppColors.colorSteel

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth().height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = price.title,
                modifier = Modifier.weight(1f),
                color = color,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )

            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = price.price ?: "",
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontUtils.gilroyFontFamily
                )

                // The suffix is drawn only when it is non-null and non-empty, so an empty string
                // adds no 4dp gap after the amount.
                price.priceSuffix?.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        text = it,
                        modifier = alignByGilroyBaseline(Modifier.padding(start = 4.dp)),
                        color = AppColors.colorAzure,
                        fontSize = 10.sp
                    )
                }
            }
        }

        // A null or empty priceList adds no sub-lines. Otherwise each entry becomes one
        // DiscountDetailDesc that uses this row's isHead.
        price.priceList?.takeIf { it.isNotEmpty() }?.forEach {
            DiscountDetailDesc(desc = it, isHead = isHead)
        }
    }
}
