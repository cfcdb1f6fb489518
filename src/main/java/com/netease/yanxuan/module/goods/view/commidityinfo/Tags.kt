/*
 * Renders the small tag row of a goods detail view, reading from the selected SKU when one is
 * given and otherwise from the SPU. Tags picks which of three tags have non-blank text. It lays
 * out the ones present in a wrapping flow row, always in the order discount, point-deduct, credit.
 * Each tag is its own composable, and the point tag also reports an exposure event through
 * DetailEventTracker when it is composed.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.accompanist.flowlayout.FlowRow
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.gilroyFontFamily
import com.netease.talnolor.httptask.goods.GoodsDetailModel
import com.netease.talnolor.httptask.goods.PointDeductTagVO
import com.netease.yanxuan.httptask.goods.SkuVO
import app.tracking2.DetailEventTracker
import font.FontUtils

/**
 * A PointDeductTagVO with only pointTag set; its other fields keep their defaults.
 */
val pointDeductTagSample = PointDeductTagVO().apply {
    pointTag = "积分可抵扣11.8元"
}

@Composable
private fun CreditTag(name: String){
    // The fixed 15dp height followed by wrapContentHeight lets the text measure at its natural
    // height and be centered vertically inside the 15dp slot.
    Text(
        text = name,
        modifier = Modifier
            .height(15.dp)
            .wrapContentHeight(),
        color = AppColors.colorCream,
        fontSize = 10.sp,
    )
}

@Composable
private fun PointTag(vo:PointDeductTagVO,goodsId:Long) {
    // Keyed on vo, so the exposure event fires once when this tag enters composition and again
    // only when a different vo is passed. A new goodsId with the same vo does not re-fire it.
    DisposableEffect(key1 = vo) {
        DetailEventTracker.showPointDeductCash(goodsId, vo.pointTagExtra)
        onDispose {

        }
    }
    // The first padding sits outside the background, so the 0.5dp vertical gap stays unfilled. The
    // padding after background insets the icon and text inside the filled shape.
    Row(
        modifier = Modifier
            .padding(vertical = 0.5.dp)
            .height(14.dp)
            .background(AppColors.colorTranslucent, RoundedCornerShape(2.dp))
                .padding(start = 1.dp, end = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // Width scales from a 12dp base. For example, iconRate 2.5 gives 30dp by 12dp. Any rate
        // whose integer part is 0, such as 0.5, falls back to 54dp.
        val iconWidth = (vo.iconRate * 12).dp.takeIf {
            vo.iconRate.toInt() != 0
        } ?: 54.dp
        AsyncImage(
            model = vo.iconUrl,
            contentDescription = null,
            modifier = Modifier.size(
                width = iconWidth,
                height = 12.dp
            ),
        )
        Text(
            text = vo.pointTag,
            modifier = Modifier.padding(start = 2.dp),
            color = AppColors.colorSteel,
            fontSize = 9.sp,
        )
    }
}

@Composable
fun ProDiscountTag(proDiscount:String, modifier: Modifier = Modifier) {
    // Rebuilt only when proDiscount changes, not on every recomposition.
    val proDiscountSpan = remember(key1 = proDiscount){
        buildAnnotatedString {
            for (i in proDiscount.indices){
                proDiscount[i].let {
                    // Each digit gets its own styled span, while other characters take the Text's
                    // default style. For "A9.5", '9' and '5' are bold 9sp Gilroy, and 'A' and '.'
                    // stay at 7.11sp.
                    if (it.isDigit()){
                        append(AnnotatedString(
                            text = it.toString(),
                            spanStyle = SpanStyle(
                                color = AppColors.colorPeach,
                                fontSize = 9.sp,
                                fontFamily = FontUtils.gilroyFontFamily,
                                fontWeight = FontWeight.Bold,
                            )
                        ))
                    }else{
                        append(it.toString())
                    }
                }
            }
        }
    }
    Row(
        modifier = modifier
            .height(14.dp)
            .background(AppColors.colorForest, RoundedCornerShape(1.78.dp))
            .padding(start = 3.dp, end = 3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ){
        Image(
            painter = painterResource(id = R.mipmap.detail_pro_discount_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 1.dp)
                .size(
                    width = 12.dp,
                    height = 6.dp
                ),
        )
        Text(
            text = proDiscountSpan,
            modifier = Modifier
                .padding(start = 0.5.dp),
            color = AppColors.colorPeach,
            fontSize = 7.11.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun Tags(spu: GoodsDetailModel, vo: SkuVO?) {
  // When vo is non-null, only the SKU's values are read, even if they are blank and the SPU's are
  // not. The discount is also dropped whenever the banner carries a proTagUrl.
  val proDiscount =   (if (vo != null) vo.proDiscount else spu.proDiscount).takeIf {
      !it.isNullOrBlank() && (if (vo != null) vo.banner else spu.banner)?.processBanner?.proTagUrl.isNullOrBlank()           /*banner中有proTagUrl时不显示proDiscount*/
  }
  val creditTag = (if (vo != null) vo.creditFeeTag else spu.creditFeeTag)?.name.takeIf {
      !it.isNullOrBlank()
  }
  // The whole VO is kept, not just its text, because PointTag needs its icon fields and tracking
  // extra.
  val pointDeductTag = if (vo != null) vo.pointDeductTag else spu.pointDeductTag
  val pointTag = pointDeductTag?.pointTag.takeIf {
      !it.isNullOrBlank()
  }
    // Skips the FlowRow and its padding entirely when no tag has text.
    if (proDiscount!=null || creditTag!=null || pointTag!=null){
        // Tags are spaced 4dp apart on a line, and wrapped lines are spaced 2dp apart.
        FlowRow(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp),
            mainAxisSpacing = 4.dp,
            crossAxisSpacing = 2.dp,
            content = {
                proDiscount?.let {
                    ProDiscountTag(it,Modifier.padding(vertical = 0.5.dp))
                }
                pointTag?.let {
                    // The !! holds because pointTag can only be non-null when pointDeductTag is
                    // non-null.
                    PointTag(vo = pointDeductTag!!, spu.id)
                }
                creditTag?.let {
                    CreditTag(name = it)
                }
            }
        )
    }
}
