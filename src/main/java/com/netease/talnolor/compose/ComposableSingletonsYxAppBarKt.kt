/*
 * Provides one composable lambda, built once when the object is first used, that shows the
 * nav_back_ic image as a back icon.
 */
package com.netease.talnolor.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netease.yxabstract.R

internal object ComposableSingletonsYxAppBarKt {
    val lambda1 = composableLambdaInstance(-1559737734, false, @Composable {
        // Accessibility services read the icon out as Back, and size makes the image 24 dp square
        // whatever the resource's own size.
        Image(
            painter = painterResource(R.mipmap.nav_back_ic),
            contentDescription = "Back",
            modifier = Modifier
                .size(24.dp)
        )
    })
}
