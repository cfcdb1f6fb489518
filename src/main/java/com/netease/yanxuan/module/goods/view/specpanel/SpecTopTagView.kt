/*
 * Draws a promotion logo image inside a rounded, bordered box for the spec panel. Assigning
 * specTopTag writes into Compose state, which makes Content recompose. Nothing is drawn unless the
 * logo url is non-blank and both of its dimensions are positive.
 */
package com.netease.yanxuan.module.goods.view.specpanel

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.netease.talnolor.httptask.goods.BigPromLogoVO

/**
 * <p>
 *     规格面板大促logo
 * </p>
 */
class SpecTopTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs) {
    /**
     * Compose state is used so that writes trigger recomposition; the starting value of null means
     * nothing is drawn.
     */
    private val specTopTagState: MutableState<BigPromLogoVO?> = mutableStateOf(null)

    var specTopTag: BigPromLogoVO?
        get() = specTopTagState.value
        set(value) { specTopTagState.value = value }

    @Composable
    override fun Content() {
        val tag = specTopTag
        // Requiring a positive height and width rules out an empty logo and also avoids a zero
        // divisor in the aspect ratio below.
        if (tag != null && !tag.logoUrl.isNullOrBlank() && tag.height > 0 && tag.width > 0) {
            Box(
                Modifier
                    .clip(RoundedCornerShape(3.dp))
                    .border(2.dp, Color(0xFF326959))
            ) {
                // The image fills the available width, and its height follows from width divided
                // by height; for example, a 300x100 logo gives a ratio of 3, so the image is one
                // third as tall as it is wide.
                AsyncImage(
                    model = tag.logoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(tag.width.toFloat() / tag.height),
                )
            }
        }
    }
}
