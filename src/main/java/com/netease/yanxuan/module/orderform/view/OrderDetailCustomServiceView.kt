/*
 * Embeds a Compose-drawn customer service block, headed by a bold question about the order, in a
 * classic view hierarchy. The KefuVO is held in Compose mutable state, so assigning viewModel
 * recomposes Content and refreshes the online-time subtitle. ServiceItem lays out a 35dp header
 * row and a 67dp row with one online service card. ServiceCard draws a 31dp icon beside a title
 * and subtitle.
 */
package com.netease.yanxuan.module.orderform.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.netease.talnolor.httptask.orderform.KefuVO
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors

class OrderDetailCustomServiceView(context: Context, attrs: AttributeSet) :
    AbstractComposeView(context, attrs) {

    /**
     * Backing the model with state makes Content recompose on each assignment. The click callbacks
     * below are plain fields, so changing them after the first composition takes effect only at
     * the next recomposition.
     */
    private val viewModelState = mutableStateOf<KefuVO?>(null)

    /**
     * Runs when the online service card is tapped; if it is null, the tap does nothing.
     */
    var onClickCustom: (() -> Unit)? = null

    var onClickPhone: (() -> Unit)? = null

    var viewModel: KefuVO?
        get() = viewModelState.value
        set(model) {
            viewModelState.value = model
        }

    @Composable
    override fun Content() {
        // Reading viewModel here subscribes Content to viewModelState, which is what makes model
        // updates redraw.
        ServiceItem(
            onClickCustom,
            onClickPhone,
            viewModel
        )
    }
}

@Composable
private fun ServiceCard(modifier: Modifier = Modifier, @DrawableRes iconRes: Int, title: String, subtitle: String) {
    // The box takes its size and click handling from the caller's modifier and centres the
    // icon-and-text row inside it.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(31.dp)
            )
            // The 7dp start padding separates the text column from the icon, with the title above
            // the smaller subtitle.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.padding(start = 7.dp)
            ) {
                Text(
                    text = title,
                    fontSize = 14.sp,
                    color = AppColors.colorSteel
                )
                Text(
                    text = subtitle,
                    fontSize = 11.sp,
                    color = AppColors.colorLavender
                )
            }
        }
    }
}

@Composable
fun ServiceItem(
    onClickCustom: (() -> Unit)?,
    onClickPhone: (() -> Unit)?,
    kefuVO: KefuVO? = null
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(
            modifier = Modifier
                .padding(start = 15.dp)
                .height(35.dp)
                .fillMaxWidth(), contentAlignment = Alignment.CenterStart
        ) {
            Text(text = "对订单有疑问？", fontSize = 14.sp, color = AppColors.colorSteel, fontWeight = FontWeight.Bold)
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(67.dp)
                .fillMaxWidth()
        ) {

            // weight(1f) gives this single card all the row's width, and clickable after it makes
            // that whole area tappable. The subtitle becomes an empty string when either kefuVO or
            // its onlineTime is null.
            ServiceCard(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onClickCustom?.invoke() },
                R.mipmap.orderform_service_ic,
                title = "在线客服",
                kefuVO?.onlineTime ?: ""
            )

        }
    }
}
