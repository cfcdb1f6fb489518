/*
 * Renders the final-price breakdown of a goods item as Compose UI inside a RecyclerView-style view
 * holder. The holder keeps the bound CouponPriceInfo in Compose state, and CouponFinalPrice
 * redraws from it. The screen has four sections, each shown only when it has data: a title price,
 * a horizontally scrolling formula of symbols and operands, a heading, and a list of discount
 * rows. asStyledPrice gives the title and the boxed formula operands the same price styling. The
 * top-level preview values and @Preview functions feed sample data to the same composables.
 */
package com.netease.yanxuan.module.goods.viewholder

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import app.goods.detail.CouponPriceInfo
import com.github.alveren.inject.viewholder.ViewHolderInject
import com.github.alveren.registry.BinderViewHolder
import com.netease.talnolor.compose.YxTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.gilroyFontFamily
import com.netease.talnolor.httptask.coupon.FormulaDiscount
import com.netease.talnolor.httptask.coupon.FormulaElement
import com.netease.talnolor.httptask.goods.ItemPriceDescVO
import font.FontUtils
import router.SchemeRouter

class GoodsFinalPriceViewHolder @ViewHolderInject constructor(
    context: Context
) : BinderViewHolder<CouponPriceInfo>(ComposeView(context)) {

    /**
     * Held in Compose state, so each assignment from bind recomposes the content set up in init;
     * it stays null until the first bind.
     */
    private var data by mutableStateOf<CouponPriceInfo?>(null)

    /**
     * setContent runs once per holder, and later binds only swap the state value, so recycled
     * holders reuse the same composition.
     */
    init {
        (itemView as ComposeView).setContent {
            val d = data
            // Before the first bind, data is null and nothing is drawn.
            d?.let {
                YxTheme { CouponFinalPrice(couponPriceInfo = d) }
            }
        }
    }

    override fun bind(data: CouponPriceInfo) {
        this.data = data
    }

}

/**
 * Sample formula for the preview. It reads (¥125 × 2 − ¥10 − ¥6.25) ÷ 2 = 233.75 ÷ 2 = 116.875,
 * which matches the 116.88 in the sample title.
 */
val PreviewCouponFinalPriceFormula = listOf(
    FormulaElement().apply { type = 1; symbol = "(" },
    FormulaElement().apply {
        type = 2
        element = FormulaElement.Operand().apply {
            elementType = 1
            operand = "¥125"
            name = "零售价"
        }
    },
    FormulaElement().apply { type = 1; symbol = "×" },
    FormulaElement().apply {
        type = 2
        element = FormulaElement.Operand().apply {
            elementType = 2
            operand = "2"
        }
    },
    FormulaElement().apply { type = 1; symbol = "-" },
    FormulaElement().apply {
        type = 2
        element = FormulaElement.Operand().apply {
            elementType = 1
            operand = "¥10"
            name = "优惠券"
        }
    },
    FormulaElement().apply { type = 1; symbol = "-" },
    FormulaElement().apply {
        type = 2
        element = FormulaElement.Operand().apply {
            elementType = 1
            operand = "¥6.25"
            name = "Pro折扣"
        }
    },
    FormulaElement().apply { type = 1; symbol = ")" },
    FormulaElement().apply { type = 1; symbol = "÷" },
    FormulaElement().apply {
        type = 2
        element = FormulaElement.Operand().apply {
            elementType = 2
            operand = "2"
        }
    }
)

val PreviewCouponFinalPriceTitle = ItemPriceDescVO().apply {
    prefix = "2件单价"
    price = "116.88"
}

/**
 * The first sample has a name label, a long description to exercise the one-line ellipsis, and a
 * URL so the arrow shows. The second takes the icon path with no URL.
 */
val PreviewCouponFinalPriceDiscounts = listOf(
    FormulaDiscount().apply {
        name = "满件减"
        desc = "满2件减10元 满2件减10元 满2件减10元 满2件减10元 满2件减10元 满2件减10元"
        url = "preview"
    },
    FormulaDiscount().apply {
        icon = FormulaDiscount.Icon().apply { aspectRatio = 3.0625f }
        desc = "当前商品享受会员Pro95折"
    }
)

/**
 * Each section depends on its own field. A null finalPrice drops the title, an empty elements list
 * drops the formula, and an empty discounts list drops the rows.
 */
@Composable
internal fun CouponFinalPrice(couponPriceInfo: CouponPriceInfo) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        couponPriceInfo.finalPrice?.let { CouponFinalPriceTitle(it) }
        if (couponPriceInfo.elements.isNotEmpty()) CouponFinalPriceFormula(couponPriceInfo.elements)
        // The heading also shows when isNoCoupons is set, even with no discounts, so in that case
        // it appears with no rows under it.
        if (couponPriceInfo.discounts.isNotEmpty() || couponPriceInfo.isNoCoupons) {
            Text(
                text = "当前商品享受以下优惠",
                modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 8.dp),
                color = AppColors.colorLavender,
                fontSize = 12.sp
            )
        }
        if (couponPriceInfo.discounts.isNotEmpty()) {
            CouponFinalPriceDiscounts(couponPriceInfo.discounts)
        }
    }
}

/**
 * Draws one 28dp row per discount: a leading icon or name label, a one-line description and an
 * optional arrow.
 */
@Composable
fun CouponFinalPriceDiscounts(discounts: List<FormulaDiscount>) {
    Column(modifier = Modifier.padding(horizontal = 15.dp)) {
        val context = LocalContext.current
        discounts.forEach { formulaDiscount ->
            Row(
                modifier = Modifier
                    .height(28.dp)
                    .clickable {
                        // A row with a null or empty URL stays clickable but does nothing when
                        // tapped.
                        if(!formulaDiscount.url.isNullOrEmpty()){
                            SchemeRouter.open(context, formulaDiscount.url)
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // An icon replaces the name label. Its width is 16dp times aspectRatio, for
                // example 16 × 3.0625 = 49dp, the same as the label's minimum width. Because of
                // the !! below, aspectRatio is read only after the null check.
                if (formulaDiscount.icon != null) {
                    AsyncImage(
                        model = formulaDiscount.icon?.url,
                        contentDescription = null,
                        modifier = Modifier
                            .height(16.dp)
                            .aspectRatio(formulaDiscount.icon!!.aspectRatio)
                    )
                } else {
                    Text(
                        text = formulaDiscount.name ?: "",
                        color = AppColors.colorCream,
                        modifier = Modifier
                            .height(16.dp)
                            .widthIn(min = 49.dp)
                            .background(color = Color(0xFFFFE9EB), shape = RoundedCornerShape(25.dp))
                            .padding(horizontal = 4.dp)
                            .wrapContentSize(),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 10.sp
                    )
                }
                // Weight 1f gives the description all the width left over after the label and
                // arrow, so long text ends in an ellipsis instead of pushing the arrow out.
                Text(
                    text = formulaDiscount.desc ?: "",
                    modifier = Modifier.weight(1f),
                    color = AppColors.colorSlate,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The arrow shows under the same condition that makes the click open the URL.
                if (!formulaDiscount.url.isNullOrEmpty()) {
                    Image(painter = painterResource(id = R.mipmap.detail_arrow), contentDescription = null)
                }
            }
        }
    }

}

/**
 * Lays out formula elements left to right on a pink, fixed-height panel that scrolls sideways when
 * the terms are wider than the screen. A rotated square sits over the panel's top centre.
 */
@Composable
internal fun CouponFinalPriceFormula(elements: List<FormulaElement>) {
    Box(
        modifier = Modifier
            .padding(start = 15.dp, top = 9.5.dp, end = 15.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Modifier order matters here. The background comes before horizontalScroll, so the panel
        // stays put while the terms scroll. The 10dp padding comes after it, so the padding
        // scrolls with the terms.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(120.5.dp)
                .background(color = AppColors.colorPink, shape = RoundedCornerShape(18.5.dp))
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 10.dp)
                .wrapContentWidth()
        ) {
            // Type 1 draws a symbol and type 2 draws an operand. Any other type, and any operand
            // whose element is null or has an elementType other than 1 or 2, draws nothing.
            elements.forEach { formulaElement ->
                when (formulaElement.type) {
                    1 -> {
                        Text(
                            text = formulaElement.symbol ?: "",
                            color = AppColors.colorCream,
                            fontWeight = FontWeight.Bold,
                            fontSize = 12.sp
                        )
                    }

                    2 -> {
                        val operand = formulaElement.element
                        // elementType 1 is a white box holding a styled price and an optional name
                        // under it. elementType 2 is bare bold text with no box.
                        if (operand?.elementType == 1) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Top,
                                modifier = Modifier
                                    .sizeIn(minWidth = 67.dp, minHeight = 60.dp, maxHeight = 120.dp)
                                    .background(Color.White, shape = RoundedCornerShape(8.5.dp))
                                    .wrapContentSize()
                            ) {

                                Text(
                                    text = asStyledPrice(operand.operand ?: ""),
                                    color = AppColors.colorCream,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 16.sp
                                )
                                if (!operand.name.isNullOrEmpty()) {
                                    Text(
                                        text = operand.name ?: "",
                                        color = AppColors.colorCream,
                                        fontWeight = FontWeight.SemiBold,
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        } else if (operand?.elementType == 2) {
                            val fontFamily = FontUtils.gilroyFontFamily
                            Text(
                                text = operand.operand ?: "",
                                color = AppColors.colorCream,
                                fontWeight = FontWeight.Bold,
                                fontSize = 16.sp,
                                fontFamily = fontFamily
                            )
                        }
                    }
                }
            }
        }
        //扣除身高
        val elevation = (-7f).dp
        // graphicsLayer takes its translation in pixels, so the dp offset is converted with the
        // current density.
        val dp = with(LocalDensity.current) { elevation.toPx() }
        // A 14.654dp square in the panel colour, moved up 7dp and turned 45°. Its centre ends
        // about 0.3dp below the panel's top edge, so its upper half shows above the panel, in the
        // Box's 9.5dp top padding.
        Spacer(modifier = Modifier
            .align(Alignment.TopCenter)
            .graphicsLayer(translationY = dp, rotationZ = 45f)
            .size(14.654.dp)
            .background(AppColors.colorPink, RoundedCornerShape(topStart = 2.dp)))
    }

}

/**
 * Digits before the first '.' stay full size. Every other character is drawn at 0.75em. Digits,
 * '¥' and '%' keep the Gilroy font, and other characters use the default font. Example: "¥6.25"
 * gives '¥' small Gilroy, '6' full size, '.' small default, and "25" small Gilroy.
 */
private fun asStyledPrice(s: String): AnnotatedString {
    return buildAnnotatedString {
        val first = s.indexOfFirst { it == '.' }
        s.forEachIndexed { index, c ->
            if (c.isDigit() && (first == -1 || index <= first)) {
                append(AnnotatedString(c.toString(), SpanStyle(fontFamily = FontUtils.gilroyFontFamily)))
            } else {
                append(AnnotatedString(c.toString(), SpanStyle(fontSize = 0.75.em, fontFamily = if (c.isDigit() || c == '¥' || c == '%') FontUtils.gilroyFontFamily else null)))
            }
        }
    }
}

/**
 * Draws an optional prefix line above a large price. A blank or null prefix or price skips its
 * line.
 */
@Composable
internal fun CouponFinalPriceTitle(title: ItemPriceDescVO) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
    ) {
        if (!title.prefix.isNullOrBlank()) {
            Text(
                text = title.prefix ?: "",
                color = AppColors.colorCream,
                fontWeight = FontWeight.SemiBold,
                fontSize = 12.sp
            )
        }
        if (!title.price.isNullOrBlank()) {
            // Keyed on price and suffix, the only inputs to the text, so the styled string is
            // rebuilt only when one of them changes. For example, price "116.88" becomes "¥116.88"
            // with "116" full size.
            val text = remember(title.price, title.suffix) {
                buildAnnotatedString {
                    append(asStyledPrice("¥${title.price}"))
                    if (!title.suffix.isNullOrEmpty()) {
                        append(AnnotatedString(title.suffix, SpanStyle(fontSize = 0.75.em)))
                    }
                }
            }
            Text(
                text = text,
                color = AppColors.colorCream,
                fontWeight = FontWeight.Bold,
                fontSize = 28.sp,
                modifier = Modifier.padding(top = 5.dp)
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, widthDp = 375)
@Composable
private fun PreviewCouponFinalPriceTitle() {
    YxTheme {
        CouponFinalPriceTitle(title = PreviewCouponFinalPriceTitle)
    }
}

/**
 * Three widths show the formula both fitting the screen and needing to scroll.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, widthDp = 450)
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, widthDp = 375)
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, widthDp = 300)
@Composable
private fun PreviewCouponFinalPriceFormula() {
    YxTheme {
        CouponFinalPriceFormula(
            elements = PreviewCouponFinalPriceFormula
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, widthDp = 375)
@Composable
private fun PreviewCouponFinalPriceDiscounts() {
    YxTheme {
        CouponFinalPriceDiscounts(discounts = PreviewCouponFinalPriceDiscounts)
    }
}
