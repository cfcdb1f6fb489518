/*
 * Renders a two-row price block from a DepositDetailVO: the first row shows the deposit amount and
 * its deadline, and the second shows the final payment amount, an optional note and the payment
 * window. Each row places a small cream dot and a bold label on the left, then a right-aligned
 * azure time text that fills the leftover width. previewDeposit supplies sample values for
 * previews.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import font.FontUtils
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.gilroyFontFamily
import com.netease.talnolor.httptask.goods.DepositDetailVO

/**
 * Sample data: deductionPrice "20" differs from depositPrice "10", so this data takes the
 * two-argument deposit_money_enlarge branch, and the non-blank finalPayDesc makes the divider and
 * note appear.
 */
val previewDeposit = DepositDetailVO().apply {
    depositPrice = "10"
    deductionPrice = "20"
    finalPayPrice = "99"
    finalPayDesc = "券后Pro95折¥82.3"
    depositTimeDesc = "12月01日 23:59 截止"
    finalPayTimeDesc = "4月19日 00:00-12月31日 23:59 支付"
}

@Composable
fun Deposit(deposit: DepositDetailVO) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.height(18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val colorCreme = AppColors.colorCream
            // Padding comes before background and size, so the cream fill covers only the 4dp
            // circle and leaves 6dp of clear space on each side, 16dp wide in all.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .background(colorCreme, CircleShape)
                    .size(4.dp)
            )
            Text("定金", color = colorCreme, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
            Text(
                text = if (deposit.deductionPrice == deposit.depositPrice) {
                    stringResource(R.string.deposit_money_enlarge_non, deposit.depositPrice)
                } else {
                    stringResource(R.string.deposit_money_enlarge, deposit.depositPrice, deposit.deductionPrice)
                },
                modifier = Modifier.padding(start = 8.dp),
                color = colorCreme,
                fontSize = 10.sp,
                fontFamily = FontUtils.gilroyFontFamily
            )
            // weight(1f) gives this text all the width left after the fixed items, and End
            // alignment pushes the time to the right edge; a null description shows as empty text.
            Text(
                text = deposit.depositTimeDesc ?: "",
                modifier = Modifier.weight(1f),
                color = AppColors.colorAzure,
                fontSize = 10.sp,
                textAlign = TextAlign.End
            )
        }
        Row(
            modifier = Modifier.height(18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val colorCreme = AppColors.colorCream
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .background(colorCreme, CircleShape)
                    .size(4.dp)
            )
            Text("尾款", color = colorCreme, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
            Text(
                stringResource(R.string.deposit_final_money, deposit.finalPayPrice),
                modifier = Modifier.padding(start = 8.dp),
                color = colorCreme,
                fontSize = 10.sp,
                fontFamily = FontUtils.gilroyFontFamily
            )
            // The divider and note appear only when finalPayDesc has non-whitespace text;
            // otherwise the amount is followed directly by the time text.
            if (!deposit.finalPayDesc.isNullOrBlank()) {
                // fillMaxHeight followed by wrapContentSize centres the 0.5dp by 10dp line
                // vertically within the 18dp row, with 4dp of space on either side.
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentSize()
                        .padding(horizontal = 4.dp)
                        .size(width = 0.5.dp, height = 10.dp)
                        .background(colorCreme)
                )
                Text(deposit.finalPayDesc, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, color = colorCreme)
            }
            // Uses the same end-aligned, weight-filling layout as the deposit row's time text, so
            // both time columns line up on the right.
            Text(
                text = deposit.finalPayTimeDesc ?: "",
                modifier = Modifier.weight(1f),
                color = AppColors.colorAzure,
                fontSize = 10.sp,
                textAlign = TextAlign.End
            )
        }
    }
}
