/*
 * Draws the bottom of an address screen: an optional tappable notice strip above a white panel
 * holding a pill-shaped add-address button. A non-null tip supplies the strip's text and the
 * scheme URL it opens through SchemeRouter. The button only calls onAddClick. Nothing is
 * remembered between recompositions; all output comes from the two parameters.
 */
package com.netease.yanxuan.module.address.composeui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.yanxuan.httptask.address.TipVO

import router.SchemeRouter

/**
 * Total height is 104dp with a null tip, or 36 + 104 = 140dp when the notice strip is shown.
 */
@Composable
fun BottomArea(
    tip: TipVO?,
    onAddClick: () -> Unit = {}
) {
    // The context is captured during composition because the click lambda below runs later,
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    ) {
        // A null tip drops the whole strip, including its click target, not just the text.
        tip?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .background(AppColors.colorLight)
                    .clickable {
                        // Here it is the captured tip, so each tap navigates to that tip's
                        // schemaUrl.
                        SchemeRouter.navigate(context, it.schemaUrl)
                    }
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ifEmpty replaces only zero-length content with the built-in notice, so
                // whitespace-only content is shown as it is.
                Text(
                    text = it.content.ifEmpty {
                        "试运营期间仅支持江浙沪部分区域，查看详情"
                    },
                    modifier = Modifier
                        .wrapContentSize(),
                    color = AppColors.colorPink,
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.width(4.5.dp))
                Icon(
                    painter = painterResource(id = R.mipmap.icon_arrow),
                    contentDescription = "Right Arrow",
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .size(8.dp),
                    tint = AppColors.colorPink
                )
            }
        }
        Box(
            modifier = Modifier
                .height(104.dp)
                .fillMaxWidth()
                .background(Color.White)
        ) {
            // Padding comes before height, so this box takes 48 + 2×6 = 60dp of the 104dp panel.
            // The click area and border cover only the inner 48dp. A corner radius of 24dp, half
            // of 48, gives fully rounded ends.
            Box(
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 6.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable {
                        // With the default empty lambda, tapping the button does nothing.
                        onAddClick()
                    }
                    .border(
                        0.5.dp,
                        AppColors.colorLavender,
                        shape = RoundedCornerShape(24.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Wrapping the row keeps the icon and label together as one unit, so the box's
                // centre alignment centres them both.
                Row(modifier = Modifier.wrapContentSize(), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = R.mipmap.address_add_ic),
                        contentDescription = "Add",
                        tint = AppColors.colorLavender
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = "新建地址",
                        color = AppColors.colorLavender,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
