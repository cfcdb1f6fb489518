/*
 * Shows the product name with a row of promotion logos placed before it, using a view-binding
 * layout hosted in Compose. Each logo's width is estimated from its fixed height and aspect ratio.
 * These widths and the margins are summed and applied as a first-line indent, so the name starts
 * after the logos.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewGoodDetailNameBinding
import com.netease.talnolor.httptask.goods.BigPromLogoVO

@Composable
fun CommodityName(name: String, tags: List<BigPromLogoVO>?) {
    AndroidViewBinding(ViewGoodDetailNameBinding::inflate) {
        // The update block runs again on each recomposition, so earlier logos are cleared here to
        // avoid duplicates.
        preTitleTagContainer.removeAllViews()
        if (!tags.isNullOrEmpty()) {
            var totalWidth = 0
            for (logoVO in tags) {
                val simpleDraweeView = SimpleDraweeView(root.context)
                // In the layout preview no image is loaded, and a red background stands in for the
                // logo.
                if (!root.isInEditMode) {
                    simpleDraweeView.setImageURI(logoVO.logoUrl)
                } else {
                    simpleDraweeView.setBackgroundColor(Color.Red.toArgb())
                }
                var aspectRatio: Float
                if (logoVO.width > 0 && logoVO.height > 0) {
                    aspectRatio = logoVO.width * 1.0f / logoVO.height
                } else {
                    // This ratio is used when either dimension is missing or non-positive.
                    aspectRatio = 35f / 16
                }
                simpleDraweeView.aspectRatio = aspectRatio

                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    root.resources.getDimensionPixelOffset(R.dimen.size_16dp)
                )
                layoutParams.marginEnd = root.resources.getDimensionPixelOffset(R.dimen.size_4dp)
                // Example: if 16dp is 48px and 4dp is 12px, a 35/16 logo adds 105 + 12 = 117px.
                // Each term is truncated by toInt.
                totalWidth += (layoutParams.height * aspectRatio + layoutParams.marginEnd).toInt()

                preTitleTagContainer.addView(simpleDraweeView, layoutParams)
            }
            val spannableName = SpannableString(name)
            // Standard(first, rest) indents only the first line by totalWidth, so wrapped lines
            // start at the left edge under the logos.
            spannableName.setSpan(
                LeadingMarginSpan.Standard(totalWidth, 0),
                0,
                name.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvCommodityName.text = spannableName
        } else {
            tvCommodityName.text = name
        }
    }
}
