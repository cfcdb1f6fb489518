/*
 * Renders a goods card. The constructor inflates the card layout into this ConstraintLayout, and
 * bindData then fills the image, name, description and a styled price line from a CommonCardImage.
 * The price line joins three pieces in order: price, after-sale description and after-sale
 * balance. Each piece gets its own spans. The bottom dash line is exposed as a public field for
 * code outside this class.
 */
package com.qiyukf.unicorn.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.qiyukf.basesdk.utils.system.ScreenUtils
import com.qiyukf.nim.uikit.ImageLoaderKit
import com.qiyukf.unicorn.R
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api2.model.CommonCardImage

class GoodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up once in init and kept as a field, while the other children are found again on
     * every bindData call.
     */
    val bottomDashLine: View

    init {
        // The layout must be inflated before any findViewById, including the one that initializes
        // bottomDashLine.
        inflate(context, R.layout.ysf_common_card_goods, this)
        bottomDashLine = findViewById(R.id.card_goods_bottom_dash)
    }

    fun bindData(data: CommonCardImage) {
        // Each lookup uses a safe call, so a layout without that view skips the step instead of
        // throwing.
        findViewById<ImageView>(R.id.card_goods_image)?.let { imageView ->
            val size = ScreenUtils.dp2px(90f)
            ImageLoaderKit.displayImage(data.picture, imageView, size, size, object : ImageLoaderListener {
                override fun onLoadFailed(e: Throwable?) {
                    // On failure the view falls back to the failure placeholder drawable.
                    imageView.setImageResource(R.drawable.ysf_image_placeholder_fail)
                }

                override fun onLoadComplete(bitmap: Bitmap) {
                }
            })
        }

        // A null name or description sets empty text, so a value from an earlier bind does not
        // stay on screen.
        findViewById<TextView>(R.id.card_goods_name)?.text = data.name ?: ""
        findViewById<TextView>(R.id.card_goods_des)?.text = data.desc ?: ""

        findViewById<TextView>(R.id.card_goods_price)?.let {
            // Spans are set on index ranges of the growing builder, so each piece records start
            // before appending and spans from start to the new length. For example, price "99"
            // covers 0 to 2, and after-sale text "ab" then covers 2 to 4.
            val spanBuilder = SpannableStringBuilder()
            var start: Int
            var boldSpan: StyleSpan
            var redSpan: ForegroundColorSpan

            start = spanBuilder.length
            boldSpan = StyleSpan(Typeface.BOLD)
            val priceColor: Int = context.getColor(R.color.yx_red)
            redSpan = ForegroundColorSpan(priceColor)
            start = spanBuilder.length
            spanBuilder.append(data.price ?: "")
            // INCLUSIVE_EXCLUSIVE keeps the end of the range fixed, so text appended after it,
            // like the grey piece, does not pick up the red or bold.
            spanBuilder.setSpan(redSpan, start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spanBuilder.setSpan(boldSpan, start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // The after-sale text is drawn at 5/7 of the base size, about 71 percent; with 14sp
            // text that is 10sp.
            val sizeSpan: RelativeSizeSpan = RelativeSizeSpan(5f / 7)
            val color: Int = context.getColor(R.color.ysf_grey_7f7f7f)
            val greySpan: ForegroundColorSpan = ForegroundColorSpan(color)
            start = spanBuilder.length
            spanBuilder.append(data.afterSaleDesc ?: "")
            spanBuilder.setSpan(greySpan, start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spanBuilder.setSpan(sizeSpan, start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // New span objects are created because setting the same span instance again would move
            // it off the price range instead of adding a second range.
            boldSpan = StyleSpan(Typeface.BOLD)
            val discountColor: Int = context.getColor(R.color.yx_red)
            redSpan = ForegroundColorSpan(discountColor)
            start = spanBuilder.length
            spanBuilder.append(data.afterSaleBalance ?: "")
            spanBuilder.setSpan(redSpan, start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spanBuilder.setSpan(boldSpan, start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


            // The text is copied into an immutable SpannedString, so later changes to the builder
            // cannot alter what is shown.
            it.text = SpannedString(spanBuilder)
        }

    }

}
