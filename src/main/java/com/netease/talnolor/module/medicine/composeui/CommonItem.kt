/*
 * Builds three stateless composables for a medicine purchase screen: a white bottom bar holding a
 * rounded pill button, a thin grey divider, and a white card of purchase guidance text. They share
 * no state. Callers place them in their own layouts and supply only the label and click handler,
 * or the divider inset.
 */
package com.netease.talnolor.module.medicine.composeui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.netease.yanxuan.compose.AppColors

@Composable
fun BottomButtonBar(text: String, onClick: () -> Unit = {}) {
    // The outer white box pads 15dp on three sides and 20dp below, keeping the button clear of the
    // screen's bottom edge.
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(Color.White)
        .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 20.dp)) {
        // The 18dp corner radius is half the 36dp height, so the button's ends are fully round.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .background(AppColors.colorPearl, RoundedCornerShape(18.dp))
            .clickable { onClick() }) {
            Text(text = text, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = Color.White, modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
fun GrayEeDivider(horizontalPadding: Dp = 10.dp) {
    // Padding comes before fillMaxWidth, so the line is inset by horizontalPadding on each side
    // (10dp by default).
    Divider(modifier = Modifier
        .padding(horizontal = horizontalPadding)
        .fillMaxWidth(),
        thickness = 0.5.dp, color = AppColors.colorSilver)
}

@Composable
fun PurchaseTips() {
    // The first padding comes before the background, so it leaves clear space above the card. The
    // later padding spaces the text inside the white rounded card.
    Column(modifier = Modifier
        .padding(top = 10.dp)
        .fillMaxWidth()
        .background(Color.White, shape = RoundedCornerShape(9.dp))
        .padding(vertical = 16.dp, horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading means purchase notice. The body asks the user to choose the person who will
        // actually take the medicine, whose privacy is protected.
        Text("购药须知", color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        Text("为保证用药安全，请选择实际使用药品的用药人，示例商城将严格保护用药人隐私", fontSize = 14.sp, lineHeight = 21.sp,
            modifier = Modifier.padding(top = 9.dp, ), color = AppColors.colorOlive)
    }
}
