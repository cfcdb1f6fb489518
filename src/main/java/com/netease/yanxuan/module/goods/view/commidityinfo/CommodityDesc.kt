/*
 * Shows a product's description in one or two lines, with an optional medicine badge in front and
 * an optional sales figure at the right end of the same row. The badge is not laid out beside the
 * text. It overlaps the text's start, and a first-line indent on the text keeps the two from
 * colliding.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors

@Composable
fun CommodityDesc(desc: String, sales: String? = null, showMedicineIcon: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the description all the width left after the sales column and the 12.dp
        // gap, so long text wraps and ellipsizes instead of pushing the sales figure out of the
        // row.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            if (showMedicineIcon) {
                // Padding comes after the 34×16 size, so the image draws in a 34×14 area shifted
                // 2.dp down. At font scale 1 the text's 36.sp indent equals 36.dp, which clears
                // the 34.dp icon with 2 to spare. At larger font scales the indent grows while the
                // icon stays the same size.
                Image(
                    painter = painterResource(id = R.mipmap.medicine_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .width(34.dp)
                        .height(16.dp)
                        .padding(top = 2.dp),
                )
            }
            // At most two 18.sp lines are shown, so the description is at most 36.sp tall, and any
            // remaining text is cut with an ellipsis at the end of the second line.
            Text(
                text = desc,
                lineHeight = 18.sp,
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                color = AppColors.colorSky,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle.Default.copy(
                    // Leave room on the first line for the medicine icon
                    textIndent = TextIndent(
                        firstLine = if (showMedicineIcon) 36.sp else 0.sp
                    ),
                ),
            )
        }

        // isNullOrBlank also rules out empty and whitespace-only values such as " ", and it lets
        // the compiler treat sales as a non-null String in the Text below.
        if (!sales.isNullOrBlank()) {
            // The label and value align by their tops inside this row, while the row itself is
            // centred vertically against the description, which may run to two lines.
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Top) {
                Text(
                    text = "销量",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    color = AppColors.colorSky,
                )
                // The value stands out from the fixed label through a heavier font weight and a
                // different colour.
                Text(
                    text = sales,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    color = AppColors.colorCream,
                )
            }
        }

    }
}
