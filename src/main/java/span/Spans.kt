package span

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Builds a text piece by piece; each configure call appends one piece with its style.
 */
class SpanBuilder {
    val text = SpannableStringBuilder()

    fun configure(text: String, boldItalic: Boolean = false) {
        val start = this.text.length
        this.text.append(text)
        if (boldItalic) {
            this.text.setSpan(StyleSpan(Typeface.BOLD_ITALIC), start, this.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Appends one piece: its size in sp when above 0, its colour (a colour int) when non-zero, bold
     * and struck through when asked.
     */
    fun text(text: String, textSize: Int = 0, textColor: Int = 0, isBold: Boolean = false, strikethrough: Boolean = false) {
        val start = this.text.length
        this.text.append(text)
        val end = this.text.length
        if (textSize > 0) {
            this.text.setSpan(AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (textColor != 0) {
            this.text.setSpan(ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (isBold) {
            this.text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (strikethrough) {
            this.text.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun TextView.showSpan(block: SpanBuilder.() -> Unit) {
    text = SpanBuilder().apply(block).text
}
